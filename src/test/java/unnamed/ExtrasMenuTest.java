/*
 * Starts the title, waits for the main menu, opens Extras with three Downs and Enter, then Deleted
 * Scenes with another Enter; each test stops the title afterwards. One test plays a scene and
 * waits for the menu to come back, and the other walks focus over the five scene buttons, reading
 * each button's mode.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Extras > Deleted Scenes: its five scenes play from the menu and come back to it. */
public class ExtrasMenuTest
{
    private TitleRun run;

    @Before
    public void openDeletedScenes() throws Exception
    {
        run = TitleRun.start();
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                return ((PlaybackEngine) run.title).bootloaderHeard && run.title.getFirstButton() == run.title.mainMenu;
            }
        }, 3000));
        for (int i = 0; i < 3; i++)
        {
            run.press(KeyEvent.VK_DOWN);
        }
        run.press(KeyEvent.VK_ENTER);
        assertSame(run.title.extrasMenu, run.title.currentMenu);
        run.press(KeyEvent.VK_ENTER);
        assertSame(run.title.deletedScenesMenu, run.title.getFirstButton());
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

    @Test
    public void enterOnTheThirdScenePlays354AndItsEndReturnsToTheMenu() throws Exception
    {
        // Two Downs put focus on index 2, the third scene; Enter plays playlist 354, and no menu
        // holds the first button while it plays.
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_DOWN);
        run.press(KeyEvent.VK_ENTER);
        assertEquals(null, run.title.getFirstButton());
        assertEquals(354, player().getActiveStream().getId());

        // The seek to 14900 is meant to reach the scene's end, and the wait of up to 3 s looks for
        // the menu and background stream 5 to return.
        player().seek(14900);
        // The menu comes back over its background playlist, on the scene it played.
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                return run.title.getFirstButton() == run.title.deletedScenesMenu && player().getActiveStream() != null
                        && player().getActiveStream().getId() == 5;
            }
        }, 3000));
        assertSame(run.title.deletedScenesMenu, run.title.currentMenu);
        // Focus comes back on index 2, the scene that just played.
        assertEquals(2, run.title.deletedScenesMenu.getFocusedIndex());
    }

    @Test
    public void focusMovesAcrossTheFiveScenesAndStopsAtTheEnds() throws Exception
    {
        MenuBase view = (MenuBase) run.title.deletedScenesMenu.getMenuItem();
        assertEquals(5, view.getItemCount());
        for (int i = 1; i <= 5; i++)
        {
            run.press(KeyEvent.VK_DOWN);
            // The fifth Down has no further scene, so focus stays at 4; mode 1 marks the focused
            // button and 0 the one just left.
            int focus = Math.min(i, 4);
            assertEquals(focus, run.title.deletedScenesMenu.getFocusedIndex());
            assertEquals(1, ((MenuWidget) view.getButtonOverlay(focus)).getMode());
            assertEquals(0, ((MenuWidget) view.getButtonOverlay(focus - 1)).getMode());
        }
        // Four Ups reach index 0 and the fifth changes nothing, leaving the first button in mode 1
        // and the last in mode 0.
        for (int i = 0; i < 5; i++)
        {
            run.press(KeyEvent.VK_UP);
        }
        assertEquals(0, run.title.deletedScenesMenu.getFocusedIndex());
        assertEquals(1, ((MenuWidget) view.getButtonOverlay(0)).getMode());
        assertEquals(0, ((MenuWidget) view.getButtonOverlay(4)).getMode());
    }
}
