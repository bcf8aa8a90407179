/*
 * Tests on a freshly started title's main menu, reached as a PageNavigator through main(). They
 * check the starting focus, how the arrow keys clamp focus at the ends of the menu's cells, and
 * the focus sound the player logs to standard output. They also check that Enter on cell 2 opens
 * the setup menu and that Back restores cell 2. The last test covers timers the title schedules
 * and cancels, which must fire on its thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The title starts with its main menu, and the menus' focus, keys and timers work as the engine drives them. */
public class MainMenuTest
{
    private TitleRun run;

    @Before
    public void startTitle() throws Exception
    {
        run = TitleRun.start();
    }

    @After
    public void stopTitle()
    {
        run.stop();
    }

    private PageNavigator main()
    {
        // The cast holds for this title's main menu; getFocusedIndex comes from PageNavigator.
        return (PageNavigator) run.title.mainMenu;
    }

    @Test
    public void titleStartsWithTheMainMenuFocusedOnItsFirstCell() throws Exception
    {
        assertSame(run.title.mainMenu, run.title.getFirstButton());
        assertEquals(0, main().getFocusedIndex());
        // The first cell must already be visible on start, not only focused.
        assertTrue(((MenuBase) main().getMenuItem()).isItemVisible(0));
    }

    @Test
    public void downAndUpMoveAlongTheArcAndStopAtItsEnds() throws Exception
    {
        // Up on cell 0 stays at 0: focus does not wrap around.
        run.press(KeyEvent.VK_UP);
        assertEquals(0, main().getFocusedIndex());
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_DOWN);
        assertEquals(2, main().getFocusedIndex());
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_DOWN);
        // From 2, the first Down reaches 3 and the second leaves it at 3, so 3 is the last cell.
        assertEquals(3, main().getFocusedIndex());
        run.press(KeyEvent.VK_UP);
        assertEquals(2, main().getFocusedIndex());
        // Left and right have no run beside the first one to move to.
        run.press(KeyEvent.VK_LEFT);
        run.press(KeyEvent.VK_RIGHT);
        assertEquals(2, main().getFocusedIndex());
    }

    @Test
    public void aFocusMovePlaysTheFocusSoundThroughThePlayer() throws Exception
    {
        PrintStream console = System.out;
        final ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard output goes to an auto-flushing buffer, because the player reports its sounds
        // there.
        System.setOut(new PrintStream(log, true));
        try
        {
            Thread.sleep(300);
            run.press(KeyEvent.VK_DOWN);
            assertTrue(run.waitFor(new TitleRun.Check()
            {
                public boolean holds()
                {
                    // The line is searched for within up to 2000 ms, since the sound is played
                    // asynchronously.
                    return log.toString().contains("[player] sound SOUND:00 plays");
                }
            }, 2000));
        }
        finally
        {
            // The console is restored even when the wait fails, so later tests still print.
            System.setOut(console);
        }
    }

    @Test
    public void enterOpensTheSubMenuAndBackReturnsToTheMainMenu() throws Exception
    {
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_DOWN);
        // Enter on cell 2 opens the setup menu, which then holds both the first button and
        // currentMenu.
        run.press(KeyEvent.VK_ENTER);
        assertSame(run.title.setupMenu, run.title.getFirstButton());
        assertSame(run.title.setupMenu, run.title.currentMenu);
        assertTrue(run.title.isSubMenuOpen());

        run.press(KeyCodes.BACK);
        assertSame(run.title.mainMenu, run.title.getFirstButton());
        // Back returns to the cell the submenu was opened from, not to cell 0.
        assertEquals(2, main().getFocusedIndex());
        assertFalse(run.title.isSubMenuOpen());
    }

    @Test
    public void menuTimersFireOnTheTitlesThreadAndCancel() throws Exception
    {
        final int[] fired = new int[2];
        // Each PlaybackState counts its own timeouts in its own slot of fired.
        PlaybackState first = new PlaybackState()
        {
            public void onIdleTimeout()
            {
                fired[0]++;
            }
        };
        PlaybackState second = new PlaybackState()
        {
            public void onIdleTimeout()
            {
                fired[1]++;
            }
        };
        run.title.scheduleTimer(100, first);
        run.title.scheduleTimer(100, second);
        // The second timer is cancelled before its 100 ms pass, so it must never fire.
        run.title.cancelTimer(second);
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                return fired[0] == 1;
            }
        }, 2000));
        // A further 200 ms, then a sync, shows that the first timer fired exactly once and the
        // cancelled one not at all.
        Thread.sleep(200);
        run.sync();
        assertEquals(1, fired[0]);
        assertEquals(0, fired[1]);
    }
}
