package unnamed;

/**
 * Two buttons of which one is active, as an on/off choice shows them: the active one fully, the
 * other dimmed.
 */
public class ButtonPair
{
    private static final int DIMMED = 50;

    private final Overlay first;
    private final Overlay second;
    private boolean firstActive = true;

    public ButtonPair(Overlay first, Overlay second)
    {
        this.first = first;
        this.second = second;
    }

    public boolean isFirstActive()
    {
        return this.firstActive;
    }

    public void setState(boolean firstActive)
    {
        this.firstActive = firstActive;
        this.first.setOpacity(firstActive ? 100 : DIMMED);
        this.second.setOpacity(firstActive ? DIMMED : 100);
    }

    public void toggle()
    {
        setState(!this.firstActive);
    }

    /**
     * Back to the first button.
     */
    public void reset()
    {
        setState(true);
    }

    public void setEnabled(boolean enabled)
    {
        this.first.setVisibleFlag(enabled);
        this.second.setVisibleFlag(enabled);
    }
}
