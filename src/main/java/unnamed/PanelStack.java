package unnamed;

import java.awt.event.KeyEvent;

/**
 * A menu option that owns a fixed array of panels and forwards input to the current one. Null
 * slots are allowed and skipped everywhere except getPanel.
 */
public class PanelStack extends MenuOption
{
    protected ThumbnailComponent[] panels;
    /** The engine, which keeps the part of the screen the stack is active in. */
    protected PlaybackEngine controller;
    /** The stack's whole area on screen: its view. */
    protected MenuItem bounds;

    public PanelStack(PlaybackEngine host, MenuButton button, MenuItem parent,
            ThumbnailComponent[] panels)
    {
        super(host, button, parent);
        this.panels = panels;
        this.controller = host;
        this.bounds = parent;

        // Attach each panel to this stack
        for (int i = 0; i < panels.length; i++)
        {
            if (panels[i] != null)
                panels[i].setStack(this);
        }
    }

    /**
     * Tells every non-null panel except source. A null source matches no panel, so every panel is
     * told, including the current one.
     */
    public void notifyOthers(ThumbnailComponent source, int i, int k)
    {
        for (int l = 0; l < panels.length; l++)
            if (panels[l] != null && panels[l] != source)
                panels[l].onDragEvent(i, k);
    }

    //Hooks below
    public void onOpen() {}
    /**
     * The stack closes with its panels' views.
     */
    public void onClose()
    {
        super.onClose();
        showPanels(false);
    }
    public void onBack() {}
    public void onExit() {}

    public boolean isLocked() { return false; }

    /**
     * Order matters. Line 41 sets the active bounds to the whole stack, and openPanels then
     * narrows them to the chosen panel. Calling openPanels earlier would have its bounds
     * overwritten.
     */
    public void showPanel(int i)
    {
        activateAll();
        controller.setActiveBounds(bounds);
        prepareLayout();

        activate();

        setCurrentIndex(i);

        openPanels(i);
    }

    /**
     * Always false here, so activateAll marks every panel inactive unless a subclass overrides
     * this.
     */
    public boolean isActive()
    {
        return false;
    }

    protected void activateAll()
    {
        int i = panels.length;
        for(int j = 0; j < i; j++)
            if(panels[j] != null)
            {
                panels[j].setStack(this);
                panels[j].setActive(isActive());
            }
    }

    /**
     * The chosen panel gets its focus range collapsed to its current index, and its bounds become
     * the active bounds. Every other panel keeps its focus index and is closed. An out-of-range i
     * closes them all.
     */
    protected void openPanels(int i)
    {
        int j = panels.length;
        for(int l = 0; l < j; l++)
        {
            if(l == i)
            {
                if(panels[l] != null)
                {
                    panels[l].setFocusIndex(panels[l].getCurrentIndex());
                    panels[l].setFocusRange(panels[l].getCurrentIndex(), panels[l].getCurrentIndex());
                    DebugLog.log(2, "US - openPanels - panels[ " + l + " ] = " + panels[l]);
                    controller.setActiveBounds(panels[l].bounds);
                }
            }
            else
            if(panels[l] != null)
            {
                panels[l].setFocusIndex(panels[l].getCurrentIndex());
                panels[l].onLeavePage();
            }
        }

    }

    public void reset()
    {
        super.clearState();
    }

    //MARK: - Focus management
    protected void onFocusLost()
    {
        if (getCurrentPanel() != null) getCurrentPanel().onLeavePage();
    }

    public void notifyRight()
    {
        if (getCurrentPanel() != null) getCurrentPanel().notifyRight();
    }
    protected void notifyUp()
    {
        if (getCurrentPanel() != null) getCurrentPanel().notifyUp();
    }
    protected void notifyDown()
    {
        if (getCurrentPanel() != null) getCurrentPanel().notifyDown();
    }
    protected void notifySelect()
    {
        if (getCurrentPanel() != null) getCurrentPanel().notifySelect();
    }

    public void handleKey(KeyEvent evt)
    {
        if (getCurrentPanel() != null) getCurrentPanel().handleKey(evt);
    }


    /**
     * openPanel and openPanelDirect both pass action 0 and hook 0, so they behave the same.
     */
    public void openPanel(int i)
    {
        switchPanel(i, 0, 0);
    }

    public void openPanelDirect(int i)
    {
        switchPanel(i, 0, 0);
    }

    public void openPanelModal(int i)
    {
        switchPanel(i, 0, 1);
    }

    public void openPanelTab(int i, int j)
    {
        switchPanel(i, j, 2);
    }

    public void openPanelSlot(int i, int j)
    {
        switchPanel(i, j, 3);
    }

    public void openPanelOverlay(int childIndex, int action)
    {
        switchPanel(childIndex, action, 0);
    }


    public void openPanelPopup(int childIndex, int action)
    {
        switchPanel(childIndex, action, 1);
    }




    /**
     * An out-of-range childIndex is ignored with no effect. The action codes are 0 moveFirst, 1
     * moveLast, 2 movePrevious and 3 moveNext. The hook codes are 0 onBack, 1 onExit,
     * 2 onOpen and 3 onClose.
     */
    public void switchPanel(int childIndex, int action, int hook)
    {
        if(childIndex < panels.length && childIndex >= 0) {
            // Close before the index changes, so the old panel is the one closed.
            if (getCurrentPanel() != null) getCurrentPanel().onLeavePage();

            setCurrentIndex(childIndex);

            if (getCurrentPanel() != null && getCurrentPanel().acceptsIndex(action))
            {
                updateFocus();

                // The source is null, so the newly current panel is notified too.
                notifyOthers(null, 0, getCurrentIndex());

                runPanelAction(action);
            }
            else runHook(hook);

            return;
        }
    }

    public void refreshChild()
    {
        if (getCurrentPanel() != null) getCurrentPanel().onLeavePage();
    }

    /**
     * The entry point depends only on the menus' alternate layout and the current panel.
     */
    public void dispatchAction(int childIndex, int action)
    {
        if (getCurrentPanel() != null) {
            if (this.engine.isAlternateLayout()) getCurrentPanel().movePrevious();
            else getCurrentPanel().moveFirst();
        }
    }

    protected void runPanelAction(int action)
    {
        if (getCurrentPanel() == null) return;

        switch (action) {
            case 0:
                getCurrentPanel().moveFirst();
                break;

            case 1:
                getCurrentPanel().moveLast();
                break;

            case 2:
                getCurrentPanel().movePrevious();
                break;

            case 3:
                getCurrentPanel().moveNext();
                break;
        }
    }

    protected void runHook(int i)
    {
        switch(i)
        {
        case 0:
            onBack();
            break;

        case 1:
            onExit();
            break;

        case 2:
            onOpen();
            break;

        case 3:
            onClose();
            break;

        case 4:
        default:
            break;
        }
    }

    /**
     * There is no bounds check, so an out-of-range index throws. A valid index may still return
     * null.
     */
    public ThumbnailComponent getPanel(int i)
    {
        return panels[i];
    }

    public ThumbnailComponent getCurrentPanel()
    {
        return getPanel(getCurrentIndex());
    }

    public int getPanelCount()
    {
        return panels.length;
    }

    public int getCurrentIndex()
    {
        return this.focusedIndex;
    }

    public void setCurrentIndex(int index)
    {
        this.focusedIndex = index;
    }

    /**
     * The stack opens on its default panel.
     */
    public int getFocusIndex()
    {
        return getDefaultIndex();
    }

    /**
     * The panel that takes the keys when the stack opens: the one that had them last.
     */
    protected int getDefaultIndex()
    {
        return getCurrentIndex();
    }

    /**
     * The stack's and the panels' views show, every panel without the focus but the one at index.
     */
    public void onShow(int index)
    {
        prepareLayout();
        activateAll();
        setCurrentIndex(index);
        if (getCurrentPanel() != null) updateFocus();
    }

    protected void prepareLayout()
    {
        this.menuItem.setVisible(true);
        showPanels(true);
    }

    private void showPanels(boolean shown)
    {
        for (int i = 0; i < panels.length; i++)
            if (panels[i] != null)
                panels[i].getMenuItem().setVisible(shown);
    }

    /**
     * The current panel takes the focus.
     */
    protected void updateFocus()
    {
        getCurrentPanel().onEnterPage();
        refreshArrows();
    }

    /**
     * Brings the stack's view up to date after the focus moved.
     */
    public void refreshArrows()
    {
        this.menuItem.refresh();
    }

    /**
     * A key left the current panel to the left; by default focus goes back to the parent menu.
     */
    public void moveLeft()
    {
        focusPrevious();
    }

    /**
     * A key left the current panel to the right, up or down; by default no panel lies that way and
     * the focus stays.
     */
    public void moveRight()
    {
    }

    public void moveUp()
    {
    }

    public void moveDown()
    {
    }
}
