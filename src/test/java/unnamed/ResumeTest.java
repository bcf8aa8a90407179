/*
 * Checks that a feature stopped part way is offered again when the title restarts. Each test
 * starts a fresh title with zeroed registers, and stopInChapter3AndRestart plays the feature,
 * picks its streams and seeks to 45 s. It then restarts the title on the same registers, ends
 * first play and waits for the prompt. Tests then press keys and read PSR 1 (audio stream) and PSR
 * 2 (subtitle stream, whose high bit marks it shown, as SetupMenuTest's messages read).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A feature stopped part way is offered again, by the resume prompt, when the title starts anew. */
public class ResumeTest
{
    /**
     * The same registers that TitleRun.start zeroes and TitleRun.restart leaves as they are, so
     * what the first run saves is still there for the second.
     */
    private final RegisterAccess registers = RegisterAccess.getInstance();
    /**
     * Replaced by stopInChapter3AndRestart, so the helpers and stopTitle always work on the latest
     * run.
     */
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

    private boolean waitFor(final Object menu) throws InterruptedException
    {
        // Compares by identity, so it holds only once that exact menu object leads the title's
        // buttons; it gives false after 3 s.
        return run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                return run.title.getFirstButton() == menu;
            }
        }, 3000);
    }

    private boolean waitForFeature() throws InterruptedException
    {
        return run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                // Both checks are needed: the main playlist may be active before its clock has
                // moved past 0.
                return run.title.getController().getActiveStream() == PlaylistController.getMainPlaylist()
                        && run.title.getController().getMediaTime() > 0;
            }
        }, 3000);
    }

    /** First play is skipped to its end, after which it decides what follows. */
    private void endFirstPlay() throws InterruptedException
    {
        run.title.getController().seek(7990);
    }

    /**
     * The main menu's Play starts the feature, with audio stream 2 and subtitle stream 2 shown,
     * and the title starts again while it plays at 45 s, in chapter 3; then first play ends.
     */
    private void stopInChapter3AndRestart() throws Exception
    {
        run.press(KeyEvent.VK_ENTER);
        assertTrue(waitForFeature());
        run.title.getController().getActivePlayer().setSelection(2, 2, true);
        run.title.getController().seek(45000);
        // Must replace the field, or later presses would go to the title that was just stopped.
        run = run.restart();
        endFirstPlay();
        // Every test therefore begins with the prompt on screen and focused.
        assertTrue(waitFor(run.title.resumeDiscMenu));
    }

    @Test
    public void resumeContinuesTheFeatureWhereItStoppedWithItsStreams() throws Exception
    {
        stopInChapter3AndRestart();
        // The viewer's language has an audio stream of its own, which the resume leaves unused.
        run.title.getController().setLanguage(Language.ENGLISH);
        // Right, then Enter, resumes; Enter alone on the prompt leads to the main menu, as the
        // menu test shows.
        run.press(KeyEvent.VK_RIGHT);
        run.press(KeyEvent.VK_ENTER);
        assertTrue(waitForFeature());
        long time = run.title.getController().getMediaTime();
        // Allows 2 s of play between the resume and this read.
        assertTrue("resumed at " + time, time >= 45000 && time < 47000);
        assertEquals(2, registers.getPSR(1));
        // Subtitle stream 2 with the shown bit set, as chosen before the restart.
        assertEquals(0x80000002, registers.getPSR(2));
    }

    @Test
    public void aSubtitleChosenFromThePopUpAfterTheResumeKeepsTheResumedAudio() throws Exception
    {
        stopInChapter3AndRestart();
        run.press(KeyEvent.VK_RIGHT);
        run.press(KeyEvent.VK_ENTER);
        assertTrue(waitForFeature());
        // The dashboard's subtitles option, English SDH.
        run.press(KeyCodes.POPUP_MENU);
        run.press(KeyEvent.VK_RIGHT);
        run.press(KeyEvent.VK_RIGHT);
        run.press(KeyEvent.VK_ENTER);
        run.press(KeyEvent.VK_ENTER);
        assertEquals(2, registers.getPSR(1));
        // Only the subtitle changes, to stream 1 and shown; the audio stays on the resumed stream
        // 2.
        assertEquals(0x80000001, registers.getPSR(2));
    }

    @Test
    public void menuLeadsToTheMainMenuWhosePlayStartsTheFeatureOver() throws Exception
    {
        stopInChapter3AndRestart();
        run.press(KeyEvent.VK_ENTER);
        assertTrue(waitFor(run.title.mainMenu));
        run.press(KeyEvent.VK_ENTER);
        assertTrue(waitForFeature());
        // Under 5 s means the feature began again rather than at the saved 45 s.
        assertTrue(run.title.getController().getMediaTime() < 5000);
    }

    @Test
    public void thePromptTimesOutToTheMainMenuOnlyInMarket73() throws Exception
    {
        stopInChapter3AndRestart();
        run.title.resumeDiscMenu.onIdleTimeout();
        // Lets the timeout's work on the title's thread finish, so the prompt still leading shows
        // it ignored the timeout.
        run.sync();
        assertSame(run.title.resumeDiscMenu, run.title.getFirstButton());
        registers.setGPR(541, 73);
        // A timer due at once takes the timeout path again, now with GPR 541 at 73.
        run.title.scheduleTimer(0, run.title.resumeDiscMenu);
        assertTrue(waitFor(run.title.mainMenu));
    }

    @Test
    public void withNothingSavedFirstPlayGoesOnWithoutThePrompt() throws Exception
    {
        // Streams are saved, but no time.
        registers.setGPR(566, Language.LAN.getCode());
        registers.setGPR(574, 1);
        endFirstPlay();
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                // The playlist register (PSR 6) reaching 20 shows first play has moved on by
                // itself.
                return registers.getPSR(6) == 20;
            }
        }, 3000));
        assertNotSame(run.title.resumeDiscMenu, run.title.getFirstButton());
    }
}
