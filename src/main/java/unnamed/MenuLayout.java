package unnamed;

/**
 * The title's screens for one menu language: built once, looked up by index by the views, with
 * the modules (art, sounds, second screen) they need started and stopped as a whole.
 */
public interface MenuLayout
{
    public AppContext getHost();

    public Screen getHandler(int index);

    public void startModules() throws InterruptedException;

    public void stopModules();
}
