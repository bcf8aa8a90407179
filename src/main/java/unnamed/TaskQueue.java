package unnamed;

import java.util.LinkedList;

/**
 * The tasks waiting for TaskRunner's worker, first in first out; null marks the end.
 */
class TaskQueue
{
    private final LinkedList tasks = new LinkedList();

    public synchronized void add(Task task)
    {
        this.tasks.addLast(task);
        notifyAll();
    }

    /**
     * Waits for the next task.
     */
    public synchronized Task take() throws InterruptedException
    {
        while (this.tasks.isEmpty())
        {
            wait();
        }
        return (Task) this.tasks.removeFirst();
    }
}
