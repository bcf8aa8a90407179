package unnamed;

import com.lormevio.bluray.msg.Message;

import framework.title.TitleChangeProxy;

/**
 * A title's start (type 0) or end (type 1), as TitleChangeProxy queued it. Dispatched, the engine
 * acts on it, and then the message is acknowledged, which lets a titleDestroyed waiting for it
 * return.
 */
public class TitleChangeMessage implements Message
{
    private final int type;
    private final int titleNumber;
    private boolean acknowledged;

    public TitleChangeMessage(int type, int titleNumber)
    {
        this.type = type;
        this.titleNumber = titleNumber;
    }

    public void dispatch()
    {
        EventDispatcher.dispatchTitleChange(this.type, this.titleNumber);
        synchronized (TitleChangeProxy.getLock())
        {
            this.acknowledged = true;
            TitleChangeProxy.getLock().notifyAll();
        }
    }

    public boolean isAcknowledged()
    {
        return this.acknowledged;
    }
}
