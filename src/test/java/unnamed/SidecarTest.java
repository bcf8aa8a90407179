/*
 * Drives the title from a socket the way a second-screen companion would, through the sidecar
 * plugin's line protocol. Each test starts the title, then connects on the port TitleRun.start
 * chose. KEY lines are fire-and-forget, and every other line gets one reply line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A second-screen companion, connected to the title's sidecar plugin, drives the menu and asks about the disc. */
public class SidecarTest
{
    private TitleRun run;
    private Socket companion;
    private BufferedReader in;
    private Writer out;

    @Before
    public void startTitleAndConnect() throws Exception
    {
        run = TitleRun.start();
        // sidecar.port is set by TitleRun.start, so this must come after it; a missing property
        // would end in a NullPointerException here.
        companion = new Socket("localhost", Integer.getInteger("sidecar.port").intValue());
        in = new BufferedReader(new InputStreamReader(companion.getInputStream(), "UTF-8"));
        out = new OutputStreamWriter(companion.getOutputStream(), "UTF-8");
    }

    @After
    public void stopTitle() throws Exception
    {
        companion.close();
        run.stop();
    }

    private String send(String line) throws Exception
    {
        out.write(line + "\n");
        out.flush();
        // KEY gets no answer, so reading would block; every other request is answered by exactly
        // one line.
        return line.startsWith("KEY") ? null : in.readLine();
    }

    @Test
    public void theCompanionsKeyMovesTheFocusAndItsCommandPlaysTheFeature() throws Exception
    {
        send("KEY " + KeyEvent.VK_DOWN);
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                return ((PageNavigator) run.title.mainMenu).getFocusedIndex() == 1;
            }
        }, 2000));

        // The reply carries back the request's number (1) and the command.
        assertEquals("RSP 1 OK play", send("CMD 1 play"));
        run.sync();
        assertFalse(run.title.hasFocus());
        // Stream 11 is the feature, so the command both left the menu and started playback.
        assertEquals(11, ((AudioState) run.title.getPlayer()).getActiveStream().getId());
    }

    @Test
    public void thePluginAnswersChapterMarksAndPlaylistTypesFromTheDiscsTable() throws Exception
    {
        // Title 10's marks, in milliseconds, 20 s apart from 0.
        assertEquals("CHAPTERS 10 0 20000 40000 60000 80000 100000", send("CHAPTERS 10"));
        assertEquals("ERR no title 99", send("CHAPTERS 99"));
        assertEquals("PLAYLIST 10 feature", send("PLAYLIST 10"));
        // A playlist with no type still answers, with nothing after the space, and so does an
        // unknown one.
        assertEquals("PLAYLIST 11 ", send("PLAYLIST 11"));
        assertEquals("PLAYLIST 99 ", send("PLAYLIST 99"));
    }
}
