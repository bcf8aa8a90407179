/*
 * When run, activates the current player, which must be a MenuScreen.
 */
package unnamed;

final class ConfirmMenuTask implements Runnable {
    public void run() {
        ((MenuScreen) PlaylistController.getPlayer()).onActivate();
    }
}
