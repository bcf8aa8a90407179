/*
 * Holds one notification's listener, type, target and throwable so they can be delivered later:
 * dispatch passes the three values to the listener's onNotification, and toString shows only the
 * listener.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

class PendingNotification implements Message
{
    private final NotificationListener recipient;
    private final int type;
    private final Object target;
    private final Throwable parameter;

    public PendingNotification(NotificationListener listener, int type, Object target, Throwable throwable)
    {
        recipient = listener;
        this.type = type;
        this.target = target;
        parameter = throwable;
    }

    public void dispatch()
        throws InterruptedException
    {
        recipient.onNotification(type, target, parameter);
    }

    public String toString()
    {
        return String.valueOf(recipient);
    }
}
