package unnamed;

/**
 * A playlist as PlaylistController chains it: what it is (its table entry, id, type and
 * audience), the streams it plays with, where it starts, what runs when it ends, and playing it.
 * MediaItemPlayer is the one kind.
 */
public interface FeatureInfo
{
    public PlaylistSpec getItem();

    public int getId();

    public byte getType();

    public Language getSource();

    public void setSelection(int audio, int subtitle, boolean shown);

    public void setAudioStream(int number);

    public void setStartTime(long time);

    public void setAction(Runnable action);

    public void play();
}
