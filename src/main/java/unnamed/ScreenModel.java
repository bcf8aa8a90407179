package unnamed;

/**
 * What a MenuScreen shows: load brings its resources in, getTimer gives the clock that animates
 * and repaints it, and unload releases the resources.
 */
public interface ScreenModel
{
    public void load() throws InterruptedException;

    public void unload();

    public View getTimer();
}
