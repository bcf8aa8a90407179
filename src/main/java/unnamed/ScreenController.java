/*
 * One worker thread drains a first-in, first-out queue of Messages and Runnables. Each pass waits
 * at most one frame for an item, then takes the screen's lock. Under that lock it runs the item,
 * if there is one, then the screen's timers and the app context's tick. The queue's monitor guards
 * both the queue and the swap of the worker in start and stop. A thread that is no longer the
 * worker leaves the loop at its next check.
 */
package unnamed;

import java.util.LinkedList;

import com.lormevio.bluray.msg.Message;

/**
 * The title's worker: one thread that takes queued messages and tasks in order, and between them
 * runs the due timers and the screen's animation tick, all under the screen's lock.
 * As the screen's model it loads and releases the engine's modules and gives the screen's clock.
 */
public class ScreenController implements ScreenModel
{
    /** The longest wait between two ticks: one frame at 25 frames a second. */
    private static final long FRAME_MILLIS = 40;

    private final MenuScreen screen;
    /**
     * Holds items in arrival order; enqueue notifies on its monitor to wake the waiting worker.
     */
    private final LinkedList queue = new LinkedList();
    private AppContext context;
    /**
     * This is the thread allowed to run the loop. It is volatile so that a thread that has been
     * replaced or stopped sees the change and exits.
     */
    private volatile Thread worker;

    public ScreenController(MenuScreen screen)
    {
        this.screen = screen;
    }

    public ScreenController(PlaybackEngine engine, AppContext context)
    {
        this.screen = engine;
        this.context = context;
    }

    public void load() throws InterruptedException
    {
        ((PlaybackEngine) this.screen).getMenuState().startModules();
    }

    public void unload()
    {
        ((PlaybackEngine) this.screen).getMenuState().stopModules();
    }

    public View getTimer()
    {
        return this.context;
    }

    public void start()
    {
        synchronized (this.queue)
        {
            // A second start replaces the field without interrupting the old thread. That thread
            // still exits at its next identity check.
            this.worker = new WorkerThread(this);
            this.worker.start();
        }
    }

    public void stop()
    {
        synchronized (this.queue)
        {
            if (this.worker != null)
            {
                this.worker.interrupt();
                this.worker = null;
            }
            // Pending items are dropped, not run, so a later start begins with an empty queue.
            this.queue.clear();
        }
    }

    public void schedule(Runnable task)
    {
        enqueue(task);
    }

    public void dispatch(Message message)
    {
        enqueue(message);
    }

    private void enqueue(Object item)
    {
        synchronized (this.queue)
        {
            this.queue.addLast(item);
            // Wakes the worker early from its frame wait, so a queued item does not wait out the
            // 40 ms.
            this.queue.notifyAll();
        }
    }

    static void runTask(ScreenController owner)
    {
        owner.processQueue();
    }

    private void processQueue()
    {
        try
        {
            while (true)
            {
                Object next = null;
                synchronized (this.queue)
                {
                    // Checked under the queue lock so that a displaced thread returns before it
                    // takes an item.
                    if (this.worker != Thread.currentThread())
                    {
                        return;
                    }
                    if (this.queue.isEmpty())
                    {
                        // On timeout, next stays null, yet the timers and tick below still run.
                        // This keeps animation near 25 ticks a second while idle.
                        this.queue.wait(FRAME_MILLIS);
                    }
                    if (!this.queue.isEmpty())
                    {
                        next = this.queue.removeFirst();
                    }
                }
                synchronized (this.screen)
                {
                    // Checked again because stop may have run while this thread waited for the
                    // screen's lock; the item it took is then discarded.
                    if (this.worker != Thread.currentThread())
                    {
                        return;
                    }
                    try
                    {
                        if (next instanceof Message)
                        {
                            ((Message) next).dispatch();
                        }
                        else if (next != null)
                        {
                            ((Runnable) next).run();
                        }
                        // These also run after every item, so a busy queue ticks more often than
                        // once a frame.
                        this.screen.runTimers();
                        this.screen.getAppContext().tick();
                    }
                    catch (RuntimeException e)
                    {
                        // A RuntimeException from the item, the timers or the tick is logged, and
                        // the loop goes on.
                        DebugLog.log(1, "ScreenController - task failed: " + next, e);
                    }
                }
            }
        }
        catch (InterruptedException e)
        {
            // stop() interrupts the worker; the loop ends.
        }
    }
}
