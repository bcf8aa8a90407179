/*
 * Gives access to the media player, the disc, the controls and the menu manager, plus the locale,
 * cache directory, disc id, region and country.
 */
package unnamed;

import java.io.File;

import javax.media.Player;

public interface PlayerContext {
    Player getPlayer();
    MenuCallback getDisc();
    ServerRequestService getAudioControl();
    MenuEvent getPlaybackControl();
    void setPlaybackControl(MenuEvent engine);
    MenuStack getMenuManager();
    String getLocale();
    File getCacheDir();
    String getDiscId();
    String getRegion();
    String getCountry();
    HttpSession getCapabilities();
}
