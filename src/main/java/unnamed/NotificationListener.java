package unnamed;

/**
 * Told of a notification that a PendingNotification carried onto the engine's thread: its type,
 * the object it concerns and the failure it reports, if any.
 */
interface NotificationListener
{
    void onNotification(int type, Object target, Throwable t) throws InterruptedException;
}
