package unnamed;

/**
 * End action of an international warning: the alt playlist, or the default one.
 */
final class IntlWarningListener implements Runnable {
    public void run() {
        PlaylistController.playAltOrFallback();
    }
}
