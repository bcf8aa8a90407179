package unnamed;

import javax.media.Controller;
import javax.media.ControllerEvent;

import org.bluray.media.UOMaskTableControl;
import org.bluray.media.UOMaskedEvent;

/**
 * Hands the player's events and the other xlets' notices, which the forwarders and proxies queue
 * on the engine, to the title, on the engine's thread. The engine sets itself here as it starts.
 */
class EventDispatcher
{
    private static PlaybackEngine engine;
    private static ControllerEventForwarder controllerEvents;
    private static MaskEventForwarder maskEvents;

    static void setEngine(PlaybackEngine title)
    {
        engine = title;
        controllerEvents = new ControllerEventForwarder(title);
        maskEvents = new MaskEventForwarder(title);
    }

    /**
     * The events of the device's player and of its UO mask table reach the title on the engine's
     * thread.
     */
    static void listen(Controller player)
    {
        player.addControllerListener(controllerEvents);
        UOMaskTableControl masks = (UOMaskTableControl) player.getControl("org.bluray.media.UOMaskTableControl");
        if (masks != null)
        {
            masks.addUOMaskTableEventListener(maskEvents);
        }
    }

    /**
     * An event of the device's player reaches the playlist on the device, which leaves a released
     * player's events aside.
     */
    static void dispatchControllerEvent(ControllerEvent event)
    {
        MediaItemPlayer playlist = engine.getPlayer().getActiveStream();
        if (playlist != null)
        {
            playlist.controllerUpdate(event);
        }
    }

    /**
     * The user asked for an operation that the disc masks: the second-screen link is told.
     */
    static void dispatchMaskedEvent(UOMaskedEvent event)
    {
        DebugLog.log(2, "EventDispatcher - user operation " + event.getUOMaskPosition() + " is masked");
        engine.onUserOpBlocked(event.getUOMaskPosition());
    }

    static void dispatchMaskTableChanged()
    {
        DebugLog.log(2, "EventDispatcher - the masked user operations changed");
    }

    /**
     * A title has started (type 0): the screen's clock runs; or it is ending (type 1): the clock
     * and the player stop.
     */
    static void dispatchTitleChange(int type, int titleNumber)
    {
        DebugLog.log(2, "EventDispatcher - title " + titleNumber + (type == 0 ? " started" : " ending"));
        if (type == 0)
        {
            engine.start();
        }
        else
        {
            engine.refresh();
        }
    }
}
