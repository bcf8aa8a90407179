/*
 * Drives the title's chapters menu with key presses through TitleRun and reads its two panels:
 * panel 0 is the thumbnail grid and panel 1 the pager. Each test starts the title, opens Chapters
 * from the main menu with Down and Enter, and stops the title afterwards. The checks follow focus
 * between the panels, page turns seen through the overlays' dirty flags, and the player status
 * registers once a chapter plays.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Chapters on the main menu: the feature's six chapters on two pages of four thumbnails, the
 * pager at their left; Enter on a thumbnail plays the feature from its chapter.
 */
public class ChaptersMenuTest
{
    private TitleRun run;
    private ChaptersMenu chapters;

    @Before
    public void openChapters() throws Exception
    {
        // Down moves from the main menu's first item to Chapters and Enter opens it; the
        // assertSame confirms the chapters menu took the first button.
        run = TitleRun.start();
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_ENTER);
        chapters = (ChaptersMenu) run.title.chaptersMenu;
        assertSame(chapters, run.title.getFirstButton());
    }

    @After
    public void stopTitle()
    {
        run.stop();
    }

    private ThumbnailComponent grid()
    {
        return chapters.getPanel(0);
    }

    private ThumbnailComponent pager()
    {
        return chapters.getPanel(1);
    }

    /** Whether the thumbnail page that holds chapter index shows. */
    private boolean pageShows(int index)
    {
        // The grid's menu item is a ChapterMenu whose items are Overlays; a dirty overlay is read
        // as its page being shown.
        return ((Overlay) ((ChapterMenu) grid().getMenuItem()).getItemAt(index)).isDirty();
    }

    @Test
    public void enterOnAChapterOfTheLaterPagePlaysTheFeatureFromIt() throws Exception
    {
        // Left goes to the pager and Down turns to page 1. Right returns to the grid on index 4,
        // and Down moves to index 5, the sixth chapter, before Enter plays it.
        run.press(KeyEvent.VK_LEFT);
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_RIGHT);
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_ENTER);
        final RegisterAccess registers = RegisterAccess.getInstance();
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                // PSR 6 is the playlist and PSR 5 the chapter number, counted from 1, so grid
                // index 5 shows as chapter 6 of playlist 10.
                return registers.getPSR(6) == 10 && registers.getPSR(5) == 6;
            }
        }, 3000));
        // Once the chapter plays, no menu holds the first button.
        assertNull(run.title.getFirstButton());
    }

    @Test
    public void pagesStopAtTheFirstAndLastAndTheThumbnailsFollowThem() throws Exception
    {
        // Up on the pager's first page stays on page 0; two Downs then stop at page 1, the last of
        // two, and the grid follows to index 4, that page's first chapter.
        run.press(KeyEvent.VK_LEFT);
        run.press(KeyEvent.VK_UP);
        assertSame(pager(), chapters.getCurrentPanel());
        assertEquals(0, pager().getCurrentIndex());
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_DOWN);
        assertSame(pager(), chapters.getCurrentPanel());
        assertEquals(1, pager().getCurrentIndex());
        assertEquals(4, grid().getCurrentIndex());
        assertTrue(pageShows(4));
        assertFalse(pageShows(0));

        // The thumbnails stop at the last chapter, and going up past a page's first one turns the
        // page back.
        run.press(KeyEvent.VK_RIGHT);
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_DOWN);
        assertSame(grid(), chapters.getCurrentPanel());
        assertEquals(5, grid().getCurrentIndex());
        run.press(KeyEvent.VK_UP);
        run.press(KeyEvent.VK_UP);
        assertEquals(3, grid().getCurrentIndex());
        assertEquals(0, pager().getCurrentIndex());
        assertTrue(pageShows(0));
        assertFalse(pageShows(4));
    }

    @Test
    public void leftAndRightMoveBetweenThumbnailsAndPagerAndBackLeavesWithoutPlaying()
            throws Exception
    {
        // Down puts the grid on index 1, and the round trip through the pager keeps that index.
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_LEFT);
        assertSame(pager(), chapters.getCurrentPanel());
        run.press(KeyEvent.VK_RIGHT);
        assertSame(grid(), chapters.getCurrentPanel());
        assertEquals(1, grid().getCurrentIndex());

        // Left from the pager leaves for the main menu, on Chapters.
        run.press(KeyEvent.VK_LEFT);
        run.press(KeyEvent.VK_LEFT);
        assertSame(run.title.mainMenu, run.title.getFirstButton());
        assertEquals(1, ((PageNavigator) run.title.mainMenu).getFocusedIndex());

        // Enter reopens Chapters and Right enters the grid. BACK then returns to the main menu,
        // and PSR 6 not being 10 shows the feature never started.
        run.press(KeyEvent.VK_ENTER);
        run.press(KeyEvent.VK_RIGHT);
        run.press(KeyCodes.BACK);
        assertSame(run.title.mainMenu, run.title.getFirstButton());
        assertFalse(RegisterAccess.getInstance().getPSR(6) == 10);
    }
}
