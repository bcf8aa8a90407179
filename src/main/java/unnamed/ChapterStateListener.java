package unnamed;

/**
 * End action of first play's feature index group: the top menu.
 */
final class ChapterStateListener implements Runnable {
    public void run() {
        PlaylistController.getController().showTopMenu();
    }
}
