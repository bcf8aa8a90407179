package unnamed;

import java.util.Timer;

/**
 * One report of viewing statistics, sent to the server on a thread of its own (StatsReportThread)
 * while a timer (StatsTimeoutTask) gives the server the configured time to take it. Whichever ends
 * first decides: reported when the server took the report, not reported after an error or the
 * timeout.
 */
public class StatsReporter
{
    private final EventTracker sender;
    private final String target;
    private final String session;
    private final String stats;
    private final TrackerConfig options;
    private final Timer timer = new Timer(true);
    private boolean reported;
    private boolean ended;

    public StatsReporter(EventTracker sender, String target, String session, String stats, TrackerConfig options)
    {
        this.sender = sender;
        this.target = target;
        this.session = session;
        this.stats = stats;
        this.options = options;
    }

    /**
     * Sends the report. The sending thread does not keep the title from exiting.
     */
    public void start()
    {
        timer.schedule(new StatsTimeoutTask(this), options.getTimeout());
        Thread thread = new StatsReportThread(this, "StatsReportThread");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Waits for the report to end; true when the server took it.
     */
    public synchronized boolean awaitReport() throws InterruptedException
    {
        while (!ended)
        {
            wait();
        }
        return reported;
    }

    static EventTracker getSender(StatsReporter reporter)
    {
        return reporter.sender;
    }

    static String getTarget(StatsReporter reporter)
    {
        return reporter.target;
    }

    static String getSession(StatsReporter reporter)
    {
        return reporter.session;
    }

    static String getStats(StatsReporter reporter)
    {
        return reporter.stats;
    }

    static TrackerConfig getOptions(StatsReporter reporter)
    {
        return reporter.options;
    }

    static void setReported(StatsReporter reporter, boolean reported)
    {
        synchronized (reporter)
        {
            if (!reporter.ended)
            {
                reporter.ended = true;
                reporter.reported = reported;
                reporter.timer.cancel();
                reporter.notifyAll();
            }
        }
    }
}
