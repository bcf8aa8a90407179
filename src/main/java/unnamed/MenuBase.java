package unnamed;

import java.util.ArrayList;

import framework.display.ImageSequenceGlyph;

/**
 * The view of a menu on the title's screens: its back view, the screen at backViewId, whose
 * buttons are the menu's items. Each item has a
 * state its graphic shows as a frame: 0 normal, 1 focused, 2 the item a child menu opened from.
 * Items are grouped by the container that holds them; items directly on the page's root are in
 * no group (emptyGroupName).
 */
public class MenuBase extends MenuItem
{
    /** The x of the menus' arc at each screen line, 0 at the middle line and 142 at the ends. */
    public static int[] xPositions = new int[1200];

    static
    {
        int radius = 1100;
        for (int y = 0; y < xPositions.length; y++)
        {
            int dy = Math.min(Math.abs(y - 540), radius);
            xPositions[y] = (int) Math.round(radius - Math.sqrt((double) radius * radius - dy * dy));
        }
    }

    protected PlaybackEngine engine;
    protected MenuLayout layout;
    protected Screen registry;
    protected Overlay[] buttons = new Overlay[0];
    protected Overlay[] glyphs;
    protected int returnIndex = -1;
    protected String emptyGroupName = "";
    protected Overlay handler;
    private int[] states = new int[0];
    private int selectedIndex = -1;
    private int firstKvIndex = -1;
    private int firstMjIndex = -1;
    private final ArrayList playing = new ArrayList();
    private boolean shown;

    protected MenuBase()
    {
    }

    public MenuBase(PlaybackEngine engine, MenuLayout layout, int backViewId, int previewViewId)
    {
        this.engine = engine;
        this.layout = layout;
        this.registry = layout.getHandler(backViewId);
        this.buttons = this.registry.getButtons();
        this.states = new int[this.buttons.length];
        this.handler = getOverlay("handler");
        this.returnIndex = indexOf(getOverlay("returnButton"));
        if (this.registry instanceof MenuPage && ((MenuPage) this.registry).getRoot() != null)
        {
            this.emptyGroupName = nameOf(((MenuPage) this.registry).getRoot());
        }
    }

    private int indexOf(Overlay button)
    {
        for (int i = 0; i < this.buttons.length; i++)
        {
            if (this.buttons[i] == button)
            {
                return i;
            }
        }
        return -1;
    }

    private String nameOf(Object overlay)
    {
        for (int i = 0; this.registry.overlays != null && i < this.registry.overlays.length; i++)
        {
            if (this.registry.overlays[i] == overlay)
            {
                return this.registry.overlayNames[i];
            }
        }
        return this.emptyGroupName;
    }

    /**
     * The overlay named name on the back view, or null.
     */
    public Overlay getOverlay(String name)
    {
        return this.registry.find(name);
    }

    /**
     * The named overlay when it shows frames, or null.
     */
    public ImageSequenceGlyph findButton(String name)
    {
        Overlay overlay = getOverlay(name);
        return overlay instanceof ImageSequenceGlyph ? (ImageSequenceGlyph) overlay : null;
    }

    public int getItemCount()
    {
        return this.buttons.length;
    }

    public int getContainerCount()
    {
        return this.buttons.length;
    }

    /**
     * The container that holds item index, or the item itself when it is a container.
     */
    public Container getContainer(int index)
    {
        Overlay button = this.buttons[index];
        return button instanceof Container ? (Container) button : button.getParent();
    }

    public Container getPreviousContainer()
    {
        return this.selectedIndex > 0 ? getContainer(this.selectedIndex - 1) : null;
    }

    public Container getNextContainer()
    {
        return this.selectedIndex >= 0 && this.selectedIndex < this.buttons.length - 1
                ? getContainer(this.selectedIndex + 1) : null;
    }

    /**
     * The back view's root, for a transition of the whole page.
     */
    public Container getContainer()
    {
        Overlay root = this.registry instanceof MenuPage ? ((MenuPage) this.registry).getRoot() : null;
        return root instanceof Container ? (Container) root : null;
    }

    public Overlay getButtonOverlay(int index)
    {
        return this.buttons[index];
    }

    /**
     * The item's graphic when it shows frames, or null.
     */
    public ChapterItem getButtonGraphic(int index)
    {
        return this.buttons[index] instanceof ChapterItem ? (ChapterItem) this.buttons[index] : null;
    }

    public Overlay getCenterButton()
    {
        return getOverlay("centerButton");
    }

    public Overlay getReturnButton()
    {
        return getOverlay("returnButton");
    }

    public boolean isReturnSelected()
    {
        return this.returnIndex >= 0 && this.selectedIndex == this.returnIndex;
    }

    public String getItemName(int index)
    {
        return nameOf(this.buttons[index]);
    }

    /**
     * The name of the container that holds item index.
     */
    public String getGroupName(int index)
    {
        return nameOf(this.buttons[index].getParent());
    }

    protected ArrayList getGroupNames()
    {
        ArrayList names = new ArrayList();
        for (int i = 0; i < this.buttons.length; i++)
        {
            String name = getGroupName(i);
            if (!name.equals(this.emptyGroupName) && !names.contains(name))
            {
                names.add(name);
            }
        }
        return names;
    }

    protected String getCurrentGroupName()
    {
        return this.selectedIndex >= 0 ? getGroupName(this.selectedIndex) : this.emptyGroupName;
    }

    public boolean isItemVisible(int index)
    {
        return index >= 0 && index < this.buttons.length && this.buttons[index].isDirty();
    }

    public void setShown(boolean shown)
    {
        if (this.shown == shown)
        {
            return;
        }
        this.shown = shown;
        this.registry.setShown(shown);
    }

    public void setVisible(boolean visible)
    {
        setShown(visible);
        if (visible)
        {
            layoutButtons();
            refresh();
            onShown();
        }
        else
        {
            resetGroup();
            onHide();
        }
    }

    /**
     * The view came up; subclasses start what runs while it shows.
     */
    public void onShown()
    {
        onUpdate();
    }

    public void onHide()
    {
        clearTransitions();
    }

    /**
     * Places the buttons that have no position yet; the pages place all of theirs.
     */
    protected void layoutButtons()
    {
        for (int i = 0; i < this.buttons.length; i++)
        {
            if (this.buttons[i].getX() == 0 && this.buttons[i].getY() == 0)
            {
                this.buttons[i].setPosition(xPositions[0], i * this.buttons[i].getHeight());
            }
        }
    }

    /**
     * Shows every item's state again.
     */
    public void refresh()
    {
        for (int i = 0; i < this.states.length; i++)
        {
            setButtonValue(i, this.states[i]);
        }
        onUpdate();
    }

    /**
     * Keeps the view in step with what it shows; the dashboard's time bar overrides it.
     */
    protected void onUpdate()
    {
        if (this.selectedIndex >= 0 && this.selectedIndex < this.buttons.length)
        {
            updateButtonStates(this.selectedIndex);
        }
    }

    protected void setItemState(int index, int state)
    {
        if (index >= 0 && index < this.states.length)
        {
            this.states[index] = state;
            setButtonValue(index, state);
        }
    }

    public void setAllStates(int state)
    {
        for (int i = 0; i < this.states.length; i++)
        {
            setItemState(i, state);
        }
    }

    protected void setButtonValue(int index, int value)
    {
        ChapterItem graphic = getButtonGraphic(index);
        if (graphic != null)
        {
            graphic.setFrame(value);
        }
    }

    public void setSelectedIndex(int index)
    {
        this.selectedIndex = index;
    }

    public void setFirstIndices(int kvIndex, int mjIndex)
    {
        this.firstKvIndex = kvIndex;
        this.firstMjIndex = mjIndex;
    }

    /**
     * Shows a time on the page's time label, if it has one.
     */
    public void setTimestamp(int timestamp)
    {
        Overlay time = getOverlay("time");
        if (time instanceof TimeLabel)
        {
            ((TimeLabel) time).setText(TimeFormat.formatCompact(TimeFormat.split(timestamp)));
        }
    }

    /**
     * The focus moved from one item to another.
     */
    public void moveSelection(int fromIndex, int toIndex)
    {
        if (fromIndex != toIndex)
        {
            setItemState(fromIndex, 0);
        }
        this.selectedIndex = toIndex;
        updateSelection(toIndex);
        setItemState(toIndex, 1);
        if (toIndex < fromIndex)
        {
            onNavigateUp(toIndex);
        }
        else if (toIndex > fromIndex)
        {
            onNavigateDown(toIndex);
        }
        onIndexChanged(toIndex);
    }

    protected void updateSelection(int index)
    {
        onUpdateFocus(index);
    }

    protected void onNavigateUp(int index)
    {
        showSeparator(index);
    }

    protected void onNavigateDown(int index)
    {
        showSeparator(index);
    }

    /**
     * Entering the first item of a later run shows that run's separator glyph, if the page has one.
     */
    private void showSeparator(int index)
    {
        Overlay separator = null;
        if (index == this.firstKvIndex)
        {
            separator = getOverlay("separator1");
        }
        else if (index == this.firstMjIndex)
        {
            separator = getOverlay("separator2");
        }
        if (separator != null)
        {
            play(ActionEvents.create(0, null, separator, null));
        }
    }

    /**
     * The focus moved to item index.
     */
    public void onIndexChanged(int index)
    {
        drawSelection(index);
    }

    public void onItemFocused(int index)
    {
        drawSelection(index);
    }

    public void onItemActivated(int index)
    {
        highlight(index);
    }

    /**
     * Shows the focus on item z: the item's container comes up in front of the others.
     */
    public void drawSelection(int z)
    {
        Container container = getContainer(z);
        if (container instanceof Overlay)
        {
            ((Overlay) container).setVisibleFlag(true);
        }
    }

    /**
     * Shows item c's container and hides the other items' containers.
     */
    protected void updateButtonStates(int c)
    {
        Container target = getContainer(c);
        for (int i = 0; i < this.buttons.length; i++)
        {
            Container container = getContainer(i);
            if (container instanceof Overlay && container != getContainer())
            {
                ((Overlay) container).setVisibleFlag(container == target);
            }
        }
    }

    public void onUpdateFocus(int c)
    {
        updateButtonStates(c);
    }

    public void onGainFocus(int c)
    {
        this.selectedIndex = c;
        setItemState(c, 1);
        onUpdateFocus(c);
    }

    public void onLoseFocus(int c)
    {
        setItemState(c, 2);
    }

    public void onSelect(int c)
    {
        onItemActivated(c);
    }

    public void onReturn(int c)
    {
        setItemState(c, 0);
    }

    /**
     * Left on item c opens c's group, if it is in one.
     */
    public void onLeft(int c)
    {
        openGroup(c);
    }

    protected void openGroup(int index)
    {
        String group = getGroupName(index);
        if (!group.equals(this.emptyGroupName))
        {
            play(ActionEvents.create(0, null, getOverlay(group), null));
        }
    }

    /**
     * Closes the open groups: their containers go back to hidden.
     */
    public void resetGroup()
    {
        ArrayList names = getGroupNames();
        for (int i = 0; i < names.size(); i++)
        {
            Overlay group = getOverlay((String) names.get(i));
            if (group != null)
            {
                group.setOpacity(0);
            }
        }
    }

    public void setValue(String name, String text)
    {
        Overlay label = getOverlay(name);
        if (label instanceof TimeLabel)
        {
            ((TimeLabel) label).setText(text);
        }
    }

    public void highlight(int index)
    {
        setItemState(index, 2);
    }

    public void selectCurrent()
    {
        if (this.selectedIndex >= 0)
        {
            highlight(this.selectedIndex);
        }
    }

    /**
     * Plays an animation on the title's screen.
     */
    public void play(Animation animation)
    {
        this.playing.add(animation);
        animation.start(this.layout.getHost());
    }

    /**
     * Stops the animations this view started.
     */
    public void clearTransitions()
    {
        for (int i = 0; i < this.playing.size(); i++)
        {
            this.layout.getHost().removeView((View) this.playing.get(i));
        }
        this.playing.clear();
    }
}
