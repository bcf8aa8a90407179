package unnamed;

/**
 * End action of the single intro playlist: it counts as played, and the promo step goes on home.
 */
final class PromoListener implements Runnable {
    public void run() {
        PlaylistController.introPlayed = true;
        PlaylistController.playPromo();
    }
}
