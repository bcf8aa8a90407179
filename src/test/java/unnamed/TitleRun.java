package unnamed;

import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.bluray.system.RegisterAccess;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

import com.lormevio.bluray.msg.Message;

import stubs.Launcher;
import title.AfterXletUSA;

/**
 * Test helper: the title xlet started on the player stand-in as the launcher starts it, the
 * remote's keys, and waits for the title's own thread.
 */
public class TitleRun
{
    public final AfterXletUSA title;

    private TitleRun(AfterXletUSA title)
    {
        this.title = title;
    }

    /**
     * Starts the title on a player with empty registers and fresh persistent storage.
     */
    public static TitleRun start() throws Exception
    {
        return start("title.AfterXletUSA");
    }

    /**
     * As start(), with the title xlet of the class named (AfterXletUSA or a subclass).
     */
    public static TitleRun start(String titleClass) throws Exception
    {
        RegisterAccess registers = RegisterAccess.getInstance();
        for (int i = 0; i < 128; i++)
        {
            registers.setPSR(i, 0);
        }
        for (int i = 0; i < 4096; i++)
        {
            registers.setGPR(i, 0);
        }
        File persistent = File.createTempFile("persistent", "");
        persistent.delete();
        System.setProperty("dvb.persistent.root", persistent.getPath());
        // The sidecar plugin listens on a free port, which sidecar.port names.
        ServerSocket free = new ServerSocket(0);
        System.setProperty("sidecar.port", String.valueOf(free.getLocalPort()));
        free.close();
        Launcher.setUpPlayer();
        TitleRun run = new TitleRun((AfterXletUSA) Launcher.start(titleClass, "1"));
        run.sync();
        return run;
    }

    public void stop()
    {
        Launcher.destroyAll();
    }

    /**
     * Starts the title again on the same player, as the launcher's restart does: the registers
     * keep their values.
     */
    public TitleRun restart() throws Exception
    {
        stop();
        TitleRun run = new TitleRun((AfterXletUSA) Launcher.start("title.AfterXletUSA", "1"));
        run.sync();
        return run;
    }

    /**
     * Presses and releases a remote key, then waits for the title to act on it.
     */
    public void press(int keyCode) throws InterruptedException
    {
        HScene scene = HSceneFactory.getInstance().getDefaultHScene();
        KeyListener[] listeners = scene.getKeyListeners();
        long now = System.currentTimeMillis();
        for (int i = 0; i < listeners.length; i++)
        {
            listeners[i].keyPressed(new KeyEvent(scene, KeyEvent.KEY_PRESSED, now, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
            listeners[i].keyReleased(new KeyEvent(scene, KeyEvent.KEY_RELEASED, now, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
        }
        sync();
    }

    /**
     * Waits until the title's thread has run everything queued so far.
     */
    public void sync() throws InterruptedException
    {
        final CountDownLatch done = new CountDownLatch(1);
        this.title.postMessage(new Message()
        {
            public void dispatch()
            {
                done.countDown();
            }
        });
        if (!done.await(10, TimeUnit.SECONDS))
        {
            throw new IllegalStateException("the title's thread did not answer");
        }
    }

    /**
     * Waits up to timeoutMillis for what condition checks, on the title's thread.
     */
    public boolean waitFor(Check condition, long timeoutMillis) throws InterruptedException
    {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end)
        {
            sync();
            synchronized (this.title)
            {
                if (condition.holds())
                {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The playlist on the player, or -1. */
    public int playing()
    {
        MediaItemPlayer playlist = this.title.getController().getActiveStream();
        return playlist == null ? -1 : playlist.getId();
    }

    /** Ends the playlist playing and waits for the one that follows. */
    public void endAndExpect(final int next) throws Exception
    {
        end();
        assertTrue("playlist " + next + " follows", waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                return playing() == next;
            }
        }, 3000));
    }

    /** Seeks the playlist playing to its last moment. */
    public void end()
    {
        synchronized (this.title)
        {
            AudioState player = this.title.getController();
            player.seek(player.getActiveStream().getItem().getDuration() - 10);
        }
    }

    public interface Check
    {
        boolean holds();
    }
}
