/*
 * Builds the audio page from a group container holding a header plate and two track controls, one
 * per audio stream. Each track pairs a label plate with an indicator glyph tied to the engine and
 * its stream number; the page exposes all four overlays by name and the two tracks as its buttons.
 */
package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * The audio page: its header and the two soundtracks, each a label with an indicator that is on
 * while the player plays that audio stream.
 */
public class AudioScreen extends MenuPage
{
    public AudioScreen(ViewContainer host, PlaybackEngine engine)
    {
        super(host);
        ChildContainer group = new ChildContainer(host, 0, 0, 1190, 1080, 4);
        TimePlate header = new TimePlate(group, UiAssets.audioHeader, 283, 95, 5);
        TimedGlyphControl english = track(group, UiAssets.langEng51, 231, engine, 1);
        TimedGlyphControl dts = track(group, UiAssets.langDtsMasterAudio, 307, engine, 2);

        headerContainer = group;
        // Each name matches the overlay at the same index of overlays.
        overlayNames = new String[] { "group", "audio_header", "track1", "track2" };
        overlays = new Overlay[] { group, header, english, dts };
        buttons = new Overlay[] { english, dts };
    }

    private static TimedGlyphControl track(Container parent, GraphicRegion label, int y, PlaybackEngine engine, int stream)
    {
        // The indicator sits 19 pixels left of the label and 3 below its top, with frames empty,
        // normal and selected.
        return new TimedGlyphControl(new TimePlate[] { new TimePlate(parent, label, 250, y, 5) },
                new ImageSequenceGlyph(parent, new GraphicRegion[] { UiAssets.emptyRegion,
                        UiAssets.globalsIndicatorNormal, UiAssets.globalsIndicatorSelected }, 231, y + 3, 100, 6),
                engine, stream, false);
    }
}
