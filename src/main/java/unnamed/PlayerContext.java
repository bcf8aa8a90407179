package unnamed;

import java.io.File;

/**
 * Single access point for player services, locale, region and disc identity.
 */
public interface PlayerContext {
    DiscPlayer getPlayer();
    MenuCallback getDisc();
    ServerRequestService getAudioControl();
    PlaybackControl getPlaybackControl();
    void setPlaybackControl(PlaybackControl engine);
    MenuStack getMenuManager();
    String getLocale();
    File getCacheDir();
    String getDiscId();
    String getRegion();
    String getCountry();
    HttpSession getCapabilities();
}
