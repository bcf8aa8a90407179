package unnamed;

/**
 * Logs the streams the viewer picks from the feature playlist's table beside the ones the current
 * title has.
 */
public class Log
{
    public static void checkStream(PlaybackEngine engine, StreamEntry audio)
    {
        DebugLog.log(2, "checkStream - audio stream " + describe(audio) + ", chosen "
                + engine.getController().getCurrentPlaylistOrMenu().getAudioStreamNumber());
    }

    public static void checkAlternateStream(PlaybackEngine engine, StreamEntry subtitle)
    {
        DebugLog.log(2, "checkAlternateStream - subtitle stream " + describe(subtitle) + ", chosen "
                + engine.getController().getCurrentPlaylistOrMenu().getSubtitleStreamNumber());
    }

    private static String describe(StreamEntry stream)
    {
        return stream.getStreamNumber() + " (" + stream.getLanguage() + ", " + stream.getCategory() + ")";
    }
}
