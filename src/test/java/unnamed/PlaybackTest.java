package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Test;

import title.AfterXletUSA;

/**
 * First play, the feature the main menu's Play starts, the playlists' end actions and the
 * feature's idle timer, on the player stand-in; a seek to a playlist's end ends it.
 */
public class PlaybackTest
{
    /** The title on a disc of the test's own: its playlist table, two versions and its edition. */
    public static class Disc extends AfterXletUSA
    {
        static PlaylistSpec[] table;
        static boolean international;

        public String[] getVersions()
        {
            return new String[] {"Theatrical", "Extended"};
        }

        public AudioState createPlayer()
        {
            return new DefaultAudioState(this, table, new StreamSelector());
        }

        public boolean isInternationalDisc()
        {
            return international;
        }
    }

    private TitleRun run;

    @After
    public void stopTitle()
    {
        run.stop();
        Disc.international = false;
    }

    /**
     * Starts the title on the disc's table without the playlists removed; an added playlist takes
     * the place of the one with its id.
     */
    private void startDisc(int[] removed, PlaylistSpec[] added) throws Exception
    {
        ArrayList table = new ArrayList();
        for (int i = 0; i < TitleTable.entries.length; i++)
        {
            boolean kept = true;
            for (int r = 0; r < removed.length; r++)
            {
                kept &= TitleTable.entries[i].getId() != removed[r];
            }
            if (kept)
            {
                table.add(TitleTable.entries[i]);
            }
        }
        for (int i = 0; i < added.length; i++)
        {
            table.add(added[i]);
        }
        Disc.table = (PlaylistSpec[]) table.toArray(new PlaylistSpec[table.size()]);
        run = TitleRun.start(Disc.class.getName());
    }

    /** The disc's playlist id, with the feature's length and streams, as another kind and type. */
    private static PlaylistSpec as(int id, int kind, int type, Language audience, int version)
    {
        PlaylistSpec feature = TitleTable.entries[3];
        return new PlaylistSpec(id, (byte) kind, (byte) type, audience, version, version, VideoFormat.HD,
                feature.getDuration(), feature.getChapterMarks(), new int[] {id}, feature.getAudioStreams(),
                feature.getSubtitleStreams());
    }

    /** Plays the first-play playlist to its end: what first play starts then, or -1. */
    private int afterFirstPlay() throws Exception
    {
        synchronized (run.title)
        {
            PlaylistController.getInitialPlaylist().play();
        }
        run.end();
        run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                return run.playing() != 1;
            }
        }, 3000);
        return run.playing();
    }

    private void play() throws Exception
    {
        synchronized (run.title)
        {
            new PlayAction(run.title).execute();
        }
    }

    @Test
    public void firstPlayThenPlayOnTheMainMenuPlaysTheFeatureWhoseEndReturnsToTheMenu() throws Exception
    {
        run = TitleRun.start();
        assertEquals(1, run.playing());
        // First play goes on to the trailers (the feature index group), then to the top menu.
        run.endAndExpect(20);
        run.endAndExpect(21);
        run.endAndExpect(5);
        run.press(KeyEvent.VK_ENTER);
        assertEquals(11, run.playing());
        assertFalse(run.title.hasFocus());
        // The feature's chain: the interstitial and the bumper, then back to the top menu.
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
    }

    @Test
    public void firstPlayPicksTheIntroTheBumperOrTheFeature() throws Exception
    {
        // A domestic disc with an intro (30) plays it; an international one its first bumper (38).
        startDisc(new int[0], new PlaylistSpec[] {as(30, 0, 85, Language.DEFAULT, 0)});
        assertEquals(30, afterFirstPlay());
        Disc.international = true;
        assertEquals(38, afterFirstPlay());
        RegisterAccess.getInstance().setGPR(550, 1);
        assertEquals(11, afterFirstPlay());
    }

    @Test
    public void theMainPlaylistsEndActionsPlayItsChainInTurnThenLeaveForTitle49() throws Exception
    {
        run = TitleRun.start();
        synchronized (run.title)
        {
            PlaylistController.playMain();
        }
        assertEquals(11, run.playing());
        // trailer, bumper, promo, interstitial, chapter, the indexed group, credits
        int[] chain = {30, 31, 32, 33, 34, 35, 36};
        for (int i = 0; i < chain.length; i++)
        {
            run.endAndExpect(chain[i]);
        }
        run.endAndExpect(-1);
        assertEquals(49, PlayerConfiguration.getMode());
    }

    @Test
    public void aMissingTrailerOrPromoIsSkipped() throws Exception
    {
        startDisc(new int[] {30, 32}, new PlaylistSpec[0]);
        synchronized (run.title)
        {
            PlaylistController.playMain();
        }
        run.endAndExpect(31);
        run.endAndExpect(-1);
        assertEquals(49, PlayerConfiguration.getMode());
    }

    @Test
    public void aDiscWithoutADefaultEndPlaylistStarts() throws Exception
    {
        startDisc(new int[] {37}, new PlaylistSpec[0]);
        assertEquals(1, run.playing());
    }

    @Test
    public void withoutAPostFeatureOrAltPlaylistTheVersionsDefaultPlaysOutsideTitle1() throws Exception
    {
        startDisc(new int[] {32}, new PlaylistSpec[0]);
        RegisterAccess.getInstance().setPSR(4, 2);
        synchronized (run.title)
        {
            PlaylistController.playPostFeature();
        }
        assertEquals(37, run.playing());
        // Nor an alt playlist (type 87) for the version: the default too.
        synchronized (run.title)
        {
            run.title.getController().stop();
            PlaylistController.playAltOrFallback();
        }
        assertEquals(37, run.playing());
    }

    @Test
    public void playPlaysTheFeatureOfTheChosenVersionAndLanguage() throws Exception
    {
        startDisc(new int[0], new PlaylistSpec[] {as(34, 1, 1, Language.DEFAULT, 1), as(36, 0, 13, Language.DEFAULT, 1),
                as(32, 0, 13, Language.LAN, 0)});
        play();
        assertEquals(11, run.playing());
        SubtitleController.getInstance().setActiveIndex(34);
        play();
        assertEquals(36, run.playing());
        SubtitleController.getInstance().setActiveIndex(10);
        run.title.getController().setLanguage(Language.LAN);
        play();
        assertEquals(32, run.playing());
        // its audio in the viewer's language
        assertEquals(2, run.title.getController().getActiveStream().getAudioStreamNumber());
    }

    @Test
    public void theFeaturesIdleTimerStartsTheScreenSaver() throws Exception
    {
        run = TitleRun.start();
        Object timeout = LayoutProperties.props.setProperty("screensaver.timeout", "300");
        try
        {
            play();
            synchronized (run.title)
            {
                run.title.setFocusedButton(run.title.mainMenu);
            }
            // The screen saver closes the menus over the feature.
            assertTrue(run.waitFor(new TitleRun.Check()
            {
                public boolean holds()
                {
                    return !run.title.hasFocus();
                }
            }, 2000));
        }
        finally
        {
            LayoutProperties.props.remove("screensaver.timeout");
            if (timeout != null)
            {
                LayoutProperties.props.put("screensaver.timeout", timeout);
            }
        }
    }
}
