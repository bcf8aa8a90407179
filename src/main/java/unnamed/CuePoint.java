package unnamed;

/**
 * A cue point of a stream context (an ad slot's).
 */
public interface CuePoint
{
}
