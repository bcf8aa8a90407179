package unnamed;

/**
 * Callback interface for menu lifecycle and events.
 */
public interface MenuCallback
{
  public void start();

  /**
   * final here does not bind implementations, which may declare the parameter non-final.
   */
  public void handleEvent( final MenuEvent event );

  public void stop();
}
