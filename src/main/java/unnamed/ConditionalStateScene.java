/*
 * Marks the scene busy before activation, and passes deselect on to the base class, only for item
 * ids 77 and 8; for any other item, deselect does nothing.
 */
package unnamed;

public class ConditionalStateScene extends MediaItemPlayer {
    public ConditionalStateScene(MenuScreen menuScreen, PlaylistSpec playlistSpec) {
        super(menuScreen, playlistSpec);
    }

    public void activate() {
        if (getItem().getId() == 77 || getItem().getId() == 8) {
            markBusy();
        }
        super.activate();
    }

    public void deselect() {
        if (getItem().getId() == 77 || getItem().getId() == 8) {
            super.deselect();
        }
    }
}
