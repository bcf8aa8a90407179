/*
 * A playlist menu that binds itself to the main playlist on initialize and cancels its own
 * menu-stack timer when hidden.
 */
package unnamed;

class ResumeDiscPlayMenu extends PlaylistMenu {
    private final AudioState player;

    ResumeDiscPlayMenu(AudioState aPlayer, MenuScreen menuController, AudioState playerEngine, PlaylistSpec spec) {
        super(menuController, playerEngine, spec);
        player = aPlayer;
    }

    public void initialize() {
        // Binds to the main playlist before refreshing.
        super.playlist = PlaylistController.getMainPlaylist();
        refresh();
    }

    public void onHide() {
        super.onHide();
        super.getMenuStack().cancelTimer(this);
    }
}
