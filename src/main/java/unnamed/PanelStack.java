package unnamed;

import java.awt.event.KeyEvent;

/**
 * A menu option that owns a fixed array of panels and forwards input to the current one. Null
 * slots are allowed and skipped everywhere except getPanel.
 */
public class PanelStack extends MenuOption
{
    protected Panel[] panels;

    public PanelStack(PlaybackEngine host, MenuButton button, MenuItem parent, Panel[] panels)
    {
        super(host, button, parent);
        this.panels = panels;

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
    public void notifyOthers(Panel source, int i, int k)
    {
        for (int l = 0; l < panels.length; l++)
            if (panels[l] != null && panels[l] != source)
                panels[l].onSiblingChanged(i, k);
    }

    //Hooks below
    public void onOpen() {}
    public void onClose() {}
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

        getSelector().select(i);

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
                panels[l].close();
            }
        }

    }

    public void reset()
    {
        super.reset();
    }

    //MARK: - Focus management
    protected void onFocusLost()
    {
        if (getCurrentPanel() != null) getCurrentPanel().onFocusLost();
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
     * An out-of-range childIndex is ignored with no effect. The action codes are 0 enterFirst, 1
     * enterLast, 2 enterAlternate and 3 enterAlternateLast. The hook codes are 0 onBack, 1 onExit,
     * 2 onOpen and 3 onClose.
     */
    public void switchPanel(int childIndex, int action, int hook)
    {
        if(childIndex < panels.length && childIndex >= 0) {
            // Close before the index changes, so the old panel is the one closed.
            if (getCurrentPanel() != null) getCurrentPanel().close();

            setCurrentIndex(childIndex);

            if (getCurrentPanel() != null && getCurrentPanel().handlesAction(action))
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
        if (getCurrentPanel() != null) getCurrentPanel().close();
    }

    /**
     * The entry point depends only on the controller's alternate mode and the current panel.
     */
    public void dispatchAction(int childIndex, int action)
    {
        if (getCurrentPanel() != null) {
            if (this.controller.isAlternateMode()) getCurrentPanel().enterAlternate();
            else getCurrentPanel().enterFirst();
        }
    }

    protected void runPanelAction(int action)
    {
        if (getCurrentPanel() == null) return;

        switch (action) {
            case 0:
                getCurrentPanel().enterFirst();
                break;

            case 1:
                getCurrentPanel().enterLast();
                break;

            case 2:
                getCurrentPanel().enterAlternate();
                break;

            case 3:
                getCurrentPanel().enterAlternateLast();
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
    public Panel getPanel(int i)
    {
        return panels[i];
    }

    public Panel getCurrentPanel()
    {
        return getPanel(getCurrentIndex());
    }

    public int getPanelCount()
    {
        return panels.length;
    }
}
