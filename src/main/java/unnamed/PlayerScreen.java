/*
 * Builds the setup page once, in its constructor. A group container holds the header plate and
 * four buttons, all at x 250 and stacked 76 pixels apart (y 231, 307, 383, 459). The inherited
 * arrays then list these parts for the base page.
 */
package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * The setup page: its header and the audio, subtitles, button sounds and exit buttons.
 */
public class PlayerScreen extends MenuPage
{
    public PlayerScreen(ViewContainer host, PlaybackEngine engine)
    {
        super(host);
        ChildContainer group = new ChildContainer(host, 0, 0, 1190, 1080, 4);
        TimePlate header = new TimePlate(group, UiAssets.setupHeader, 283, 95, 5);
        ImageSequenceGlyph audio = button(group, UiAssets.setupAudio, 250, 231);
        ImageSequenceGlyph subtitles = button(group, UiAssets.setupSubs, 250, 307);
        ImageSequenceGlyph sounds = button(group, UiAssets.setupButtonSounds, 250, 383);
        ImageSequenceGlyph exit = button(group, UiAssets.globalsArrowSmLeft, 250, 459);

        headerContainer = group;
        // overlayNames and overlays are matched by position, so both must keep the same order;
        // buttons lists only the four buttons.
        overlayNames = new String[] { "group", "setup_header", "audio", "subtitles", "buttonSounds", "exit" };
        overlays = new Overlay[] { group, header, audio, subtitles, sounds, exit };
        buttons = new Overlay[] { audio, subtitles, sounds, exit };
    }

    static ImageSequenceGlyph button(Container parent, GraphicRegion region, int x, int y)
    {
        // The same region fills all three images of the sequence, so the button's image never
        // changes.
        return new ImageSequenceGlyph(parent, new GraphicRegion[] { region, region, region }, x, y, 100, 6);
    }
}
