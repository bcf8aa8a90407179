package unnamed;

/**
 * A set of named overlays built once on the host: the art of one menu page or widget. The
 * overlays start hidden; the views that show the screen count up and down, and it stays shown
 * while any of them shows it. Its buttons are the items a menu focuses, in order.
 */
public abstract class Screen
{
    protected String[] overlayNames;
    protected Overlay[] overlays;
    protected Overlay[] buttons;
    private int shownBy;

    /**
     * The overlay named name, or null.
     */
    public Overlay find(String name)
    {
        if (this.overlayNames != null)
        {
            for (int i = 0; i < this.overlayNames.length; i++)
            {
                if (this.overlayNames[i].equals(name))
                {
                    return this.overlays[i];
                }
            }
        }
        return null;
    }

    public Overlay[] getButtons()
    {
        return this.buttons == null ? new Overlay[0] : this.buttons;
    }

    public void setShown(boolean shown)
    {
        this.shownBy = Math.max(0, this.shownBy + (shown ? 1 : -1));
        if (this.overlays != null && this.shownBy == (shown ? 1 : 0))
        {
            for (int i = 0; i < this.overlays.length; i++)
            {
                this.overlays[i].setVisibleFlag(shown);
            }
        }
    }
}
