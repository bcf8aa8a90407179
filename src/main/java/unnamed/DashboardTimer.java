package unnamed;

/**
 * The dashboard's clock: each frame while it runs, for length milliseconds, the dashboard's time
 * bar and time label catch up with the playing title.
 */
class DashboardTimer extends SteppedTask
{
    private final BookmarkDashboard dashboard;

    DashboardTimer(BookmarkDashboard dashboard, ViewContainer timeline, int length)
    {
        super(timeline, new int[] { length });
        this.dashboard = dashboard;
    }

    protected void onStep(int index)
    {
        this.dashboard.updateTimeBar();
    }
}
