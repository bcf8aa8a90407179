/*
 * Background thread that sends the reporter's stats through its sender, with target, session,
 * stats and options read through static accessors. It then marks the reporter reported on success,
 * or not reported on any exception. The exit message is logged either way.
 */
package unnamed;

class StatsReportThread extends Thread {
	private final StatsReporter reporter;

	StatsReportThread(StatsReporter reporter, String name) {
		super(name);
		this.reporter = reporter;
	}

	public void run() {
		try {
			StatsReporter.getSender(this.reporter).send(StatsReporter.getTarget(this.reporter), StatsReporter.getSession(this.reporter), StatsReporter.getStats(this.reporter), StatsReporter.getOptions(this.reporter));
			ServerLog.log("Stats reported to server.", 400);
			StatsReporter.setReported(this.reporter, true);
		} catch (Exception e) {
			ServerLog.log("Exception reporting stats", 400);
			ServerLog.log(e);
			StatsReporter.setReported(this.reporter, false);
		}
		ServerLog.log("Thread exiting...", 400);
	}

}
