/*
 * Tests run the title that TitleRun starts before each test and stops after it. They look up its
 * two IXC listeners as a second xlet would, under the path prefix "/1/1/". They drive bootloader
 * states and title changes through those listeners, then check the title's focus, its playing
 * stream and whether its views tick. The remaining tests check that stopping a title unbinds both
 * names, and that a masked user operation reaches the sidecar's handler. After each remote call,
 * run.sync() comes before any assertion, so that the effect has been handled on the title's
 * thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.rmi.NotBoundException;
import java.rmi.Remote;

import org.bluray.media.UOMaskTableControl;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;
import org.dvb.io.ixc.IxcRegistry;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.lormevio.bdlive.BootloaderListener;

import framework.title.TitleChangeHandler;
import stubs.Launcher;
import stubs.PlayerXletContext;

/** Another xlet's notices over IXC and the player's events reach the title, on its thread. */
public class IxcEventsTest
{
    /**
     * A fresh title for each test, which the test's own code may stop and replace.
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

    /** The title's listener as a second xlet looks it up. */
    private static Remote lookup(String name) throws NotBoundException
    {
        // Throws NotBoundException when nothing is bound under the name, and assertUnbound relies
        // on that.
        return IxcRegistry.lookup(new PlayerXletContext("1", "2"), "/1/1/" + name);
    }

    @Test
    public void anotherXletsBootloaderStatesAndTitleChangesActOnTheTitle() throws Exception
    {
        // The title binds its listeners off its thread, then takes the bootloader as finished.
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                // This flag only comes true after the listeners are bound, so the lookups below
                // cannot race the binding.
                return ((PlaybackEngine) run.title).bootloaderHeard;
            }
        }, 2000));
        BootloaderListener bootloader = (BootloaderListener) lookup("BootloaderListener");
        TitleChangeHandler titles = (TitleChangeHandler) lookup("TitleChangeHandler");

        // While the bootloader works, the top menu's start gives its menu no focus; once it has
        // finished, the main menu takes it.
        bootloader.onBootloaderState(3);
        // Bootloader state 3 counts as still working, so no menu may take focus yet.
        run.sync();
        assertFalse(run.title.hasFocus());
        // The controller is called from the test thread while holding the title's lock, as the
        // other tests do when they call into the title directly.
        synchronized (run.title)
        {
            run.title.getController().showTopMenu();
        }
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                // The top menu's playlist, 5, starts asynchronously, so the test waits up to 2000
                // ms for it.
                return run.title.getController().getActiveStream().getId() == 5;
            }
        }, 2000));
        assertFalse(run.title.hasFocus());
        bootloader.onBootloaderState(1);
        run.sync();
        // Once state 1 arrives, the main menu's button becomes the first button.
        assertSame(run.title.mainMenu, run.title.getFirstButton());
        // State 1 during the feature leaves it on screen.
        run.press(java.awt.event.KeyEvent.VK_ENTER);
        // Enter on the main menu's first cell starts feature playlist 11 at once.
        assertEquals(11, run.title.getController().getActiveStream().getId());
        bootloader.onBootloaderState(1);
        run.sync();
        assertFalse(run.title.hasFocus());

        // A one-element array lets the anonymous View count its ticks.
        final int[] ticks = new int[1];
        run.title.appContext.addView(new View()
        {
            public void start()
            {
            }

            public void stop()
            {
            }

            public boolean tick()
            {
                ticks[0]++;
                return true;
            }
        });
        long called = System.currentTimeMillis();
        titles.titleDestroyed(1);
        // titleDestroyed must return within a second, so it cannot wait on the title's own work.
        assertTrue(System.currentTimeMillis() - called < 1000);
        assertNull(((AudioState) run.title.getPlayer()).getActiveStream());
        // Once the title is destroyed, its views must stop ticking: the count stays the same
        // across a sync.
        int stopped = ticks[0];
        run.sync();
        assertEquals(stopped, ticks[0]);
        titles.titleStarted(1);
        run.sync();
        // titleStarted brings the views back, so the count rises again.
        assertTrue(ticks[0] > stopped);
    }

    @Test
    public void aTitleDestroyedAsItStartsLeavesNeitherListenerBound() throws Exception
    {
        // Five rounds: each round stops the title, requires both names to be unbound, then
        // launches a fresh title, which the next round stops right away.
        for (int i = 0; i < 5; i++)
        {
            run.stop();
            assertUnbound("BootloaderListener");
            assertUnbound("TitleChangeHandler");
            Launcher.start("title.AfterXletUSA", "1");
        }
    }

    private static void assertUnbound(String name)
    {
        try
        {
            lookup(name);
            // The fail sits inside the try, but its AssertionError is not a NotBoundException, so
            // it escapes the catch and fails the test.
            fail(name + " is still bound");
        }
        catch (NotBoundException expected)
        {
        }
    }

    @Test
    public void thePlayersEventsAndMaskedOperationsReachTheirHandlers() throws Exception
    {
        final AudioState player = (AudioState) run.title.getPlayer();
        final MediaItemPlayer firstPlay = player.getActiveStream();
        // Seeking to 100 before the item's duration ends the first-play playlist soon, so the next
        // stream takes over.
        player.seek(firstPlay.getItem().getDuration() - 100);
        assertTrue(run.waitFor(new TitleRun.Check()
        {
            public boolean holds()
            {
                // The wait holds once a different, non-null stream is active, which means the end
                // action has run.
                return player.getActiveStream() != firstPlay && player.getActiveStream() != null;
            }
        }, 2000));

        // Starts at -1, so that any operation number, 0 included, shows that the handler was
        // called.
        final int[] blocked = {-1};
        ((PlaybackEngine) run.title).setSidecar(new SidecarBridge(run.title.context, run.title)
        {
            public void onUserOpBlocked(int op)
            {
                blocked[0] = op;
            }
        });
        // The forwarder is fed directly with operation 5 from a control stub that does nothing;
        // after the sync, the replaced sidecar must have seen 5.
        new MaskEventForwarder(run.title).receiveUOMaskedEvent(new UOMaskedEvent(new UOMaskTableControl()
        {
            public void addUOMaskTableEventListener(UOMaskTableListener listener)
            {
            }

            public Component getControlComponent()
            {
                return null;
            }
        }, 5));
        run.sync();
        assertEquals(5, blocked[0]);
    }
}
