/*
 * Builds the setup page that shows over the playing title: a narrow 560x1080 group holds four
 * buttons (audio, subtitles, button sounds and exit) in one column at x 180, spaced 60 pixels
 * apart.
 */
package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * The setup buttons as they show over the playing title, in a narrow column.
 */
public class InfoScreen extends MenuPage
{
    public InfoScreen(ViewContainer host)
    {
        super(host);
        ChildContainer group = new ChildContainer(host, 0, 0, 560, 1080, 5);
        ImageSequenceGlyph audio = PlayerScreen.button(group, UiAssets.setupAudio, 180, 600);
        ImageSequenceGlyph subtitles = PlayerScreen.button(group, UiAssets.setupSubs, 180, 660);
        ImageSequenceGlyph sounds = PlayerScreen.button(group, UiAssets.setupButtonSounds, 180, 720);
        ImageSequenceGlyph exit = PlayerScreen.button(group, UiAssets.globalsArrowSmLeft, 180, 780);

        headerContainer = group;
        // Each name belongs to the overlay at the same index, so both arrays must change together.
        overlayNames = new String[] { "group", "audio", "subtitles", "buttonSounds", "exit" };
        overlays = new Overlay[] { group, audio, subtitles, sounds, exit };
        // Only the four glyphs are buttons; the group that holds them is not.
        buttons = new Overlay[] { audio, subtitles, sounds, exit };
    }
}
