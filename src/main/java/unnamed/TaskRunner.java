package unnamed;

public class TaskRunner {
    private Thread worker = null;
    private final TaskQueue taskQueue = new TaskQueue();

    /**
     * Queues the null marker before interrupting the worker. A failure while queuing is logged,
     * and the worker is still interrupted and cleared.
     * stop() returns once the worker has ended, so that no task runs after it.
     */
    public void stop() {
        try {
            processQueue();
        } catch (Exception ex) {
            ServerLog.logException(ex, false);
        } finally {
            if (this.worker != null) {
                this.worker.interrupt();
                try {
                    this.worker.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                this.worker = null;
            }
        }
    }

    /**
     * Starts the worker, which carries out the submitted tasks in order until it takes the null
     * marker that stop() queues.
     */
    public void start() {
        this.worker = new Thread() {
            public void run() {
                try {
                    for (Task task = taskQueue.take(); task != null; task = taskQueue.take()) {
                        task.execute();
                    }
                } catch (InterruptedException e) {
                    // stop() interrupts the worker.
                }
            }
        };
        this.worker.start();
    }

    public void submit(Task task) {
        this.taskQueue.add(task);
    }

    private void processQueue() {
        // A null entry serves as the queue's marker, not a task.
        this.taskQueue.add(null);
    }
}
