package unnamed;

/**
 * Runs the owner's background task on its own thread.
 */
final class WorkerThread extends Thread {

    /**
     * Controller whose task is run.
     */
    private final ScreenController owner;

    /**
     * @param outer Controller whose task is run
     */
    WorkerThread(final ScreenController outer) {
        owner = outer;
    }

    public void run() {
        // Hands the owner to the controller's static task runner on this thread.
        ScreenController.runTask(owner);
    }

}
