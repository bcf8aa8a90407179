package unnamed;

/**
 * The resume prompt's view, which the resume disc menu shows: the prompt page (HelpScreen) over
 * the dashboard. The menu turns its buttons on and off and picks the one it opens on; the engine
 * keeps the panel as its info panel, which the feature's playback screen resets as it starts and
 * stops. The title draws one set of art, at 1920x1080, for every output resolution, so the
 * resolution the menu passes leaves the panel as it is.
 */
public class InfoPanel extends MenuBase
{
    private int focusedButton;

    public InfoPanel(PlaybackEngine engine, MenuLayout layout, int backViewId, int previewViewId)
    {
        super(engine, layout, backViewId, previewViewId);
        engine.infoPanel = this;
    }

    /**
     * An off button shows its off look (HelpScreen); the menu keeps the focus off the ones it
     * skips.
     */
    public void setButtonEnabled(boolean enabled, int button, int resolution)
    {
        ((HelpScreen) this.registry).setLook(button, enabled);
    }

    public void setFocusedButton(int button, int resolution)
    {
        setAllStates(0);
        setItemState(button, 1);
        this.focusedButton = button;
    }

    /**
     * The button the prompt opens on.
     */
    public int getFocusedButton()
    {
        return this.focusedButton;
    }

    /**
     * Takes the prompt down with every button back on and none focused.
     */
    public void reset()
    {
        for (int i = 0; i < getItemCount(); i++)
        {
            setButtonEnabled(true, i, 0);
        }
        setAllStates(0);
        setVisible(false);
    }
}
