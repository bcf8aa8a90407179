package unnamed;

/**
 * Runs the title's second-screen link while the menus are loaded: a SidecarBridge for the
 * engine's xlet, started and stopped with the menus' modules.
 */
public class SidecarSupport
{
    private final PlaybackEngine engine;
    private SidecarBridge bridge;

    public SidecarSupport(PlaybackEngine engine)
    {
        this.engine = engine;
    }

    public void start()
    {
        this.bridge = new SidecarBridge(this.engine.context, this.engine);
        this.bridge.start();
    }

    public void stop()
    {
        if (this.bridge != null)
        {
            this.bridge.stop();
            this.bridge = null;
        }
    }
}
