package unnamed;

/**
 * A task that tracks whether it is running and notifies its owner
 * when it reaches step 0.
 */
class PausableTask extends SteppedTask {

	private boolean busy;
	private final TaskOwner onComplete;

	/**
	 * Constructs a new PausableTask.
	 *
	 * @param owner The object notified when the task finishes.
	 * @param scope The container the task runs in.
	 * @param times The step times of the task.
	 */
	public PausableTask(TaskOwner owner, ViewContainer scope,
			int[] times) {
		super(scope, times);
		onComplete = owner;
	}

	public void start() {
		// Marked busy before starting, so isBusy is already true during super.start().
		busy = true;
		super.start();
	}

	public void stop() {
		super.stop();
		busy = false;
	}

	public void onStep(int index) {
		// Only step 0 ends the task. stop runs first, so the owner sees isBusy() false when
		// notified.
		if (index == 0) {
			stop();
			onComplete.taskFinished();
		}
	}

	/**
	 * @return boolean Whether the Task is running.
	 */
	public boolean isBusy() {
		return busy;
	}
}
