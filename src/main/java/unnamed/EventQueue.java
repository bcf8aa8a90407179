package unnamed;

import java.util.LinkedList;

/**
 * Queue of StreamContext objects
 */
public class EventQueue
{

    /**
     * A raw list guarded by this object's monitor. Every access goes through the synchronized
     * methods.
     */
    private LinkedList queue;

    /**
     * EventQueue constructor
     */
    public EventQueue()
    {
        queue = new LinkedList();
    }

    /**
     * Clear the queue. All events are deleted.
     */
    public synchronized void clear()
    {
        queue.clear();
    }

    /**
     * Test whether the queue is empty.
     *
     * @return Returns <b>true</b> if and only if this list contains no items.
     */
    public synchronized boolean isEmpty()
    {
        return queue.isEmpty();
    }

    /**
     * Adds an event to the end of the queue.
     *
     * @param streamContent
     *            The contents of the stream.
     */
    public synchronized void enqueue(StreamContext streamContent)
    {
        queue.addLast(streamContent);
    }

    /**
     * Removes the first enqueued StreamContext from the list.
     *
     * @return first StreamContext element in this list.
     */
    public synchronized StreamContext dequeue()
    {
        // Throws NoSuchElementException when empty. An isEmpty check followed by dequeue is only
        // atomic if the caller holds this object's lock across both calls.
        return (StreamContext)queue.removeFirst();
    }
}
