package unnamed;

public class TaskRunner {
    private Thread worker = null;
    private final TaskQueue taskQueue = new TaskQueue();

    /**
     * Queues the null marker before interrupting the worker. A failure while queuing is logged,
     * and the worker is still interrupted and cleared.
     */
    public void stop() {
        try {
            processQueue();
        } catch (Exception ex) {
            ServerLog.logException(ex, false);
        } finally {
            if (this.worker != null) {
                this.worker.interrupt();
                this.worker = null;
            }
        }
    }

    public void submit(Task task) {
        this.taskQueue.add(task);
    }

    private void processQueue() {
        // A null entry serves as the queue's marker, not a task.
        this.taskQueue.add(null);
    }
}
