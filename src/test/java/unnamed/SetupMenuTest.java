package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Setup's audio and subtitle menus: the choice reaches the player and the indicators, and holds in
 * the feature.
 */
public class SetupMenuTest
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

    /** Which of a page's indicators are on: a frame other than 0. */
    private String indicators(int screen)
    {
        Overlay[] buttons = run.title.getMenuState().getHandler(screen).getButtons();
        String on = "";
        for (int i = 0; i < buttons.length; i++)
        {
            on += ((GlyphControl) buttons[i]).glyph.getFrame() > 0 ? "1" : "0";
        }
        return on;
    }

    private void choose(int downs) throws InterruptedException
    {
        for (int i = 0; i < downs; i++)
        {
            run.press(KeyEvent.VK_DOWN);
        }
        run.press(KeyEvent.VK_ENTER);
    }

    private void waitForTheFeature() throws InterruptedException
    {
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                return RegisterAccess.getInstance().getPSR(6) == 11;
            }
        }, 3000));
    }

    @Test
    public void subtitlesThenOffThenAudioTrackTwoReachThePlayerAndHoldWhenTheFeaturePlays() throws Exception
    {
        RegisterAccess player = RegisterAccess.getInstance();
        // Setup, Subtitles, Spanish.
        choose(2);
        choose(1);
        choose(1);
        assertEquals("Spanish", 2, player.getGPR(545));
        assertEquals(1, player.getGPR(546));
        assertEquals("010", indicators(10));
        choose(1);
        assertEquals("Off", 0, player.getGPR(546));
        assertEquals("001", indicators(10));

        // Back to Setup, Audio, track 2.
        run.press(KeyCodes.BACK);
        run.press(KeyEvent.VK_UP);
        run.press(KeyEvent.VK_ENTER);
        choose(1);
        assertEquals("track 2", "01", indicators(11));

        // The focus is back on the main menu's Setup: up to Play.
        run.press(KeyEvent.VK_UP);
        run.press(KeyEvent.VK_UP);
        run.press(KeyEvent.VK_ENTER);
        waitForTheFeature();
        assertEquals(2, player.getPSR(1));
        assertEquals("Spanish, hidden", 2, player.getPSR(2));
    }

    @Test
    public void choicesFromThePopUpMenuReachTheFeatureAsItPlays() throws Exception
    {
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                return ((PlaybackEngine) run.title).bootloaderHeard;
            }
        }, 3000));
        run.press(KeyEvent.VK_ENTER);
        waitForTheFeature();
        // The main menu pops up over the feature: Setup, Subtitles, Spanish, then Audio, track 2.
        run.press(KeyCodes.POPUP_MENU);
        choose(2);
        choose(1);
        choose(1);
        assertEquals("Spanish, shown", 0x80000002, RegisterAccess.getInstance().getPSR(2));
        run.press(KeyCodes.BACK);
        run.press(KeyEvent.VK_UP);
        run.press(KeyEvent.VK_ENTER);
        choose(1);
        assertEquals(2, RegisterAccess.getInstance().getPSR(1));
    }
}
