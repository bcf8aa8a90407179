package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

/**
 * Base of the title xlet: the screen it draws on (an AppContext over the player's HScene), the
 * table of timed tasks, and the life cycle that initialize and destroy hook into. Key events from
 * the scene, timers and queued messages all run under this object's lock, one at a time.
 */
public abstract class MenuStack extends BaseXlet
{
    protected AppContext appContext;
    private final TimerQueue timers = new TimerQueue();
    private HScene scene;
    private KeyListener keys;

    public void initXlet(XletContext context) throws XletStateChangeException
    {
        super.initXlet(context);
        this.scene = HSceneFactory.getInstance().getDefaultHScene();
        this.appContext = new AppContext(this.scene);
        this.keys = new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                synchronized (MenuStack.this)
                {
                    MenuStack.this.keyPressed(e);
                }
            }

            public void keyTyped(KeyEvent e)
            {
                synchronized (MenuStack.this)
                {
                    MenuStack.this.keyTyped(e);
                }
            }

            public void keyReleased(KeyEvent e)
            {
                synchronized (MenuStack.this)
                {
                    MenuStack.this.keyReleased(e);
                }
            }
        };
        this.scene.addKeyListener(this.keys);
    }

    public void startXlet() throws XletStateChangeException
    {
        try
        {
            initialize();
        }
        catch (InterruptedException e)
        {
            throw new XletStateChangeException("interrupted while starting");
        }
    }

    public void destroyXlet(boolean unconditional) throws XletStateChangeException
    {
        synchronized (this)
        {
            destroy();
        }
    }

    protected abstract void initialize() throws InterruptedException;

    /**
     * Takes the screen down; timers still pending never run, as the controller has stopped.
     */
    protected void destroy()
    {
        this.scene.removeKeyListener(this.keys);
        this.appContext.dispose();
    }

    public abstract void keyPressed(KeyEvent e);

    public abstract void keyTyped(KeyEvent e);

    public abstract void keyReleased(KeyEvent e);

    /**
     * Runs task once, delayMillis from now; scheduling a task again replaces its time.
     */
    public synchronized void scheduleTimer(long delayMillis, PlaybackState task)
    {
        this.timers.schedule(delayMillis, task);
    }

    public synchronized void cancelTimer(PlaybackState task)
    {
        this.timers.cancel(task);
    }

    /**
     * Runs the timed tasks that are due; the controller's thread calls it between messages.
     */
    synchronized void runTimers()
    {
        this.timers.runDueTasks();
    }

    /** Set while a playlist keeps the title busy: no other screen comes up over it. */
    private boolean busy;

    public boolean isBusy()
    {
        return this.busy;
    }

    public void setBusy(boolean busy)
    {
        this.busy = busy;
    }
}
