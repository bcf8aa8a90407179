/*
 * Before each test, plays the feature through TitleRun and opens the dashboard with the pop-up
 * key. It waits for the main menu, presses Enter to start playlist 11, seeks to 30 s and checks
 * that the dashboard took the first button; the title is stopped after every test. Tests then set
 * and use a bookmark, follow the time bar, choose a soundtrack and close the dashboard. Time
 * checks allow some slack, since playback keeps running between a seek and a read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The pop-up key opens the dashboard over the feature: its time bar, bookmarks and closing. */
public class DashboardMenuTest
{
    private TitleRun run;

    @Before
    public void playTheFeatureAndOpenTheDashboard() throws Exception
    {
        run = TitleRun.start();
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                // Waits for the engine to have heard the bootloader and for the main menu to hold
                // focus, so Enter lands on Play, the first item.
                return ((PlaybackEngine) run.title).bootloaderHeard && run.title.getFirstButton() == run.title.mainMenu;
            }
        }, 3000));
        run.press(KeyEvent.VK_ENTER);
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                // The active stream becoming the key target marks the feature as playing with no
                // menu in front.
                return player().getActiveStream() != null && run.title.isKeyTarget(player().getActiveStream());
            }
        }, 3000));
        assertEquals(11, player().getActiveStream().getId());
        player().seek(30000);
        run.press(KeyCodes.POPUP_MENU);
        assertSame(run.title.dashboardMenu, run.title.getFirstButton());
    }

    @After
    public void stopTitle()
    {
        run.stop();
    }

    private AudioState player()
    {
        return (AudioState) run.title.getPlayer();
    }

    private BookmarkDashboard view()
    {
        return (BookmarkDashboard) run.title.dashboardMenu.getMenuItem();
    }

    @Test
    public void aBookmarkSetOnTheDashboardSeeksThePlayerBackToItsTime() throws Exception
    {
        Thread.sleep(100);
        // Right and Enter set one bookmark; after the seek to 30000 the bound of 31000 leaves a
        // second for the playback time since.
        run.press(KeyEvent.VK_RIGHT);
        run.press(KeyEvent.VK_ENTER);
        assertEquals(1, run.title.getBookmarks().getCount());
        long bookmark = run.title.getBookmarks().getBookmark(0);
        assertTrue("bookmark " + bookmark, bookmark >= 30000 && bookmark < 31000);

        // The bookmark set, the dashboard closes over the feature; down opens its slider.
        assertFalse(run.title.hasFocus());
        // From 60000 the dashboard is reopened, Down opens the slider and Enter jumps back; the
        // media time must land within 500 ms after the bookmark.
        player().seek(60000);
        run.press(KeyCodes.POPUP_MENU);
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_ENTER);
        long time = player().getMediaTime();
        assertTrue(time + " after a jump to " + bookmark, time >= bookmark && time < bookmark + 500);
    }

    /**
     * Polls for up to 2 s until the barMask overlay is within 5 pixels of width.
     */
    private void waitForBar(final int width) throws InterruptedException
    {
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                return Math.abs(view().getOverlay("barMask").getWidth() - width) <= 5;
            }
        }, 2000));
    }

    @Test
    public void theTimeBarFollowsPlaybackAndThePopupKeyClosesTheDashboard() throws Exception
    {
        // The rectangle's width is the full bar. Half at 60000 and three quarters at 90000 both
        // fit a feature 120000 ms long: 60000/120000 = 1/2 and 90000/120000 = 3/4.
        int bar = view().getOverlay("rectangle").getWidth();
        player().seek(60000);
        waitForBar(bar / 2);
        // Moving the focus (left from the first option wraps to the last) keeps the bar running.
        run.press(KeyEvent.VK_LEFT);
        assertEquals(3, run.title.dashboardMenu.getFocusedIndex());
        player().seek(90000);
        waitForBar(bar * 3 / 4);

        // The pop-up key takes the dashboard out of the focus chain, and the empty first button is
        // checked only after run.sync().
        run.press(KeyCodes.POPUP_MENU);
        assertFalse(run.title.isInFocusChain(run.title.dashboardMenu));
        run.sync();
        assertEquals(null, run.title.getFirstButton());
    }
    @Test
    public void theFeaturesEndClosesTheDashboardAndTheMainMenuComesBackWithTheTopMenu() throws Exception
    {
        // The feature's chain (33, 38) plays on to the top menu (5), under the main menu.
        run.endAndExpect(33);
        run.endAndExpect(38);
        run.endAndExpect(5);
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                return run.title.getFirstButton() == run.title.mainMenu;
            }
        }, 2000));
        // Down moving the focused index by one shows that the returned main menu takes keys again.
        int focused = run.title.mainMenu.getFocusedIndex();
        run.press(KeyEvent.VK_DOWN);
        assertEquals(focused + 1, run.title.mainMenu.getFocusedIndex());
    }

    @Test
    public void aSoundtrackChosenFromTheDashboardPlaysInTheFeatureAndTheDashboardComesBack() throws Exception
    {
        // Left from the first option wraps to the soundtracks' encodings, which the player stand-in
        // plays (PSR 15): the audio choice, track 2.
        run.press(KeyEvent.VK_LEFT);
        // Enter on the wrapped option opens the audio menu. Down and Enter pick the second track:
        // PSR 1, the audio stream number, reads 2, and PSR 6 stays 11, so the feature keeps
        // playing under the returned dashboard.
        run.press(KeyEvent.VK_ENTER);
        assertSame(run.title.audioMenu, run.title.getFirstButton());
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_ENTER);
        assertEquals(2, RegisterAccess.getInstance().getPSR(1));
        assertEquals(11, RegisterAccess.getInstance().getPSR(6));
        assertSame(run.title.dashboardMenu, run.title.getFirstButton());
    }
}
