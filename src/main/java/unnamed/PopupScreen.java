package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * The main menu as a pop-up over the playing title: a narrower arc, play/pause in place of play,
 * and the chapters, setup and extras buttons.
 */
public class PopupScreen extends MenuPage
{
    public PopupScreen(ViewContainer host)
    {
        super(host);
        ChildContainer group = new ChildContainer(host, 0, 0, 440, 1080, 5);
        TimePlate arc = new TimePlate(group, UiAssets.globalsArc, 0, 0, 1);
        PlayPauseButton playPause = new PlayPauseButton(group, UiAssets.mainMenuPlayNormal,
                UiAssets.resumeResMovieNormal, 0, 0, 6);
        ImageSequenceGlyph chapters = MainScreen.button(group, UiAssets.mainMenuScreenshotsNormal);
        ImageSequenceGlyph setup = MainScreen.button(group, UiAssets.mainMenuSubsNormal);
        ImageSequenceGlyph extras = MainScreen.button(group, UiAssets.mainMenuSpecialFeaturesNormal);

        headerContainer = group;
        overlayNames = new String[] { "group", "arc", "playPause", "chapters", "setup", "extras" };
        overlays = new Overlay[] { group, arc, playPause, chapters, setup, extras };
        buttons = new Overlay[] { playPause, chapters, setup, extras };
    }
}
