package unnamed;

/**
 * End action of a bumper: the promo step.
 */
final class BumperListener implements Runnable {
    public void run() {
        PlaylistController.playPromo();
    }
}
