package unnamed;

/**
 * A part of the title that runs while the menus are loaded: started with them, stopped with them.
 */
public interface PlayerModule
{
    public void start() throws InterruptedException;

    public void stop();
}
