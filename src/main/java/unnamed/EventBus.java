package unnamed;

import java.util.HashMap;

/**
 * The title's playlist events: a state registered for a playlist is told, through its timer
 * callback, when that playlist starts.
 */
public class EventBus
{
    private final HashMap states = new HashMap();

    public void register(FeatureInfo playlist, PlaybackState state)
    {
        this.states.put(playlist, state);
    }

    void playlistStarted(MediaItemPlayer playlist)
    {
        PlaybackState state = (PlaybackState) this.states.get(playlist);
        if (state != null)
        {
            state.onIdleTimeout();
        }
    }
}
