package unnamed;

import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NotRealizedError;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.Time;

import org.bluray.media.PanningControl;

/**
 * Plays a media file through a JMF player.
 */
public class MediaPlayerWrapper
    implements ControllerListener {

    /**
     * Player for the media file
     */
    private Player player;

    /**
     * PanningControl for the player
     */
    private volatile PanningControl panning;

    /**
     * Current left-right panning adjustment
     */
    private volatile float frontRear;

    /**
     * Current front-rear panning adjustment
     */
    private volatile float leftRight;

    /**
     * Creates the player and prefetches the media.
     *
     * @param playerFilepath Locator of the media to play
     */
    public MediaPlayerWrapper(final String playerFilepath) {
        // Defaults to prefetching rather than starting.
        this(playerFilepath, false);
    }

    /**
     * Creates the player and either starts it at once or prefetches the media.
     *
     * @param playerFilepath Locator of the media to play
     * @param instantStart   Will cause the player to start immediately if set
     */
    public MediaPlayerWrapper(final String playerFilepath, final boolean instantStart) {
        // Any failure is logged with the locator. If creation itself fails, player stays null, and
        // every method returns early on null.
        try {
            player = Manager.createPlayer(new MediaLocator(playerFilepath));
            player.addControllerListener(this);
            panning = null;
            if (instantStart) {
                startPlayback();
            } else {
                prefetch2();
            }
        } catch (Exception e) {
            DebugLog.log(1, playerFilepath, e);
        }
    }

    /**
     * Starts playback from the beginning.  If there is no player, nothing happens.
     */
    public void start() {
        if (player == null) {
            return;
        }

        try {
            // Rewinding is only attempted once realized. An unrealized player is simply started,
            // which in JMF realizes and prefetches it first.
            if (player.getState() >= Controller.Realized) {
                player.setMediaTime(new Time(0));
            }
        } catch (NotRealizedError nre) {
            DebugLog.log(1, "Error Setting Media Time on Player", nre);
        }
        player.start();
    }

    /**
     * Closes the player and frees its resources.
     */
    public void stop() {
        if (player == null) {
            return;
        }
        // The listener is removed before close so no events arrive for a released player. The
        // fields are cleared so later calls return early.
        player.removeControllerListener(this);
        player.close();
        player = null;
        panning = null;
    }

    /**
     * Applies the panning adjustments once prefetching has completed.
     *
     * @param e The event from the controller
     */
    public void controllerUpdate(ControllerEvent e) {
        // Panning is applied only after prefetch completes, and only when a control is present.
        if (e instanceof PrefetchCompleteEvent) {
            if (panning != null) {
                panning.setFrontRear(leftRight);
                panning.setLeftRight(frontRear);
            }
        }
    }

    /**
     * Prefetches the media so that it can start immediately when played.
     */
    private void prefetch2() {
        if (player == null) {
            return;
        }
        player.prefetch();
    }

    /**
     * Starts the player without resetting the media time.
     */
    private void startPlayback() {
        if (player == null) {
            return;
        }
        // Unlike start, this keeps the current media time.
        player.start();
    }

}
