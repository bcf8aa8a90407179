package unnamed;

/**
 * Told when a playlist it listens to has ended, with the playlist's id.
 */
public interface ButtonListener
{
    public void onStateChanged(int id);
}
