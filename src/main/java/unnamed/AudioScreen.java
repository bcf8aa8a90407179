package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * The audio page: its header and the two soundtracks, each a label with an on/off indicator.
 */
public class AudioScreen extends MenuPage
{
    public AudioScreen(ViewContainer host, PlaybackEngine engine)
    {
        super(host);
        ChildContainer group = new ChildContainer(host, 0, 0, 1190, 1080, 4);
        TimePlate header = new TimePlate(group, UiAssets.audioHeader, 283, 95, 5);
        TimePlate english = new TimePlate(group, UiAssets.langEng51, 250, 231, 5);
        ImageSequenceGlyph first = indicator(group, 231);
        TimePlate dts = new TimePlate(group, UiAssets.langDtsMasterAudio, 250, 307, 5);
        ImageSequenceGlyph second = indicator(group, 307);

        headerContainer = group;
        overlayNames = new String[] { "group", "audio_header", "track1", "track1Indicator", "track2", "track2Indicator" };
        overlays = new Overlay[] { group, header, english, first, dts, second };
        buttons = new Overlay[] { first, second };
    }

    private static ImageSequenceGlyph indicator(Container parent, int y)
    {
        return new ImageSequenceGlyph(parent, new GraphicRegion[] { UiAssets.emptyRegion,
                UiAssets.globalsIndicatorNormal, UiAssets.globalsIndicatorSelected }, 212, y + 3, 100, 6);
    }
}
