/*
 * Fixed table of ten one-shot timers, matched by task identity. Scheduling a task that is already
 * present replaces its deadline in the same slot; otherwise the first free slot is used, and a
 * RuntimeException is thrown when all ten are taken. runDueTasks fires every expired slot once and
 * frees it.
 */
package unnamed;

public class TimerQueue
{
    private long[] expiryTimes = new long[10];
    private PlaybackState[] timerTasks = new PlaybackState[10];

    public TimerQueue()
    {
        int length = this.expiryTimes.length;
        for (int i = 0; i < length; i++)
        {
            // -1 marks an unset time; runDueTasks fires only slots with a positive time.
            this.expiryTimes[i] = -1;
        }
    }

    public boolean isScheduled(PlaybackState task)
    {
        return findTaskSlot(task) != -1;
    }

    public void schedule(long delayMillis, PlaybackState task)
    {
        int slot = findTaskSlot(task);
        if (slot == -1)
        {
            // Free slots hold null, so searching for null finds the first empty one.
            slot = findTaskSlot(null);
        }
        if (slot != -1)
        {
            // Scheduled at time 1000 with a 500 ms delay, the slot expires at 1500 and fires on
            // the first runDueTasks call at or after that time.
            this.expiryTimes[slot] = System.currentTimeMillis() + delayMillis;
            this.timerTasks[slot] = task;
            return;
        }
        throw new RuntimeException("Too many timers");
    }

    public void cancel(PlaybackState task)
    {
        int slot = findTaskSlot(task);
        if (slot != -1)
        {
            this.expiryTimes[slot] = -1;
            this.timerTasks[slot] = null;
        }
    }

    public boolean runDueTasks()
    {
        long currentTime = System.currentTimeMillis();
        boolean firedAny = false;
        int length = this.expiryTimes.length;
        for (int i = 0; i < length; i++)
        {
            if (this.expiryTimes[i] > 0 && currentTime >= this.expiryTimes[i])
            {
                PlaybackState task = this.timerTasks[i];
                // The slot is cleared before the callback, so a task can schedule itself again
                // from onIdleTimeout without counting against the limit.
                this.expiryTimes[i] = -1;
                this.timerTasks[i] = null;
                task.onIdleTimeout();
                firedAny = true;
            }
        }
        return firedAny;
    }

    /**
     * Matches with ==, so only the same task instance counts, and passing null finds an empty
     * slot.
     */
    private int findTaskSlot(PlaybackState task)
    {
        int length = this.expiryTimes.length;
        for (int i = 0; i < length; i++)
        {
            if (this.timerTasks[i] == task)
            {
                return i;
            }
        }
        return -1;
    }
}
