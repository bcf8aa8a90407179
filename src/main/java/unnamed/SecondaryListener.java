package unnamed;

/**
 * End action of the secondary playlist: the intro sequence.
 */
final class SecondaryListener implements Runnable {
    public void run() {
        PlaylistController.startIntroSequence();
    }
}
