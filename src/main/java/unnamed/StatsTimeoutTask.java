/*
 * Timer task that, when it fires, logs a timeout and marks the reporter as not reported.
 */
package unnamed;

import java.util.TimerTask;

class StatsTimeoutTask extends TimerTask {
	private final StatsReporter reporter;

	StatsTimeoutTask(StatsReporter reporter) {
		this.reporter = reporter;
	}

	public void run() {
		ServerLog.log("Report Stats Request Timeout", 400);
		StatsReporter.setReported(this.reporter, false);
	}

}
