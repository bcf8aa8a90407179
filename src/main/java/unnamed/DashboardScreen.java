/*
 * Builds the dashboard overlay page: a group container holds a dashboard container with the same
 * bounds, and that holds legend plates, four button glyphs, a clipped fill rectangle, a time
 * marker, meter pieces, background skins and a time text. All children are created in the
 * constructor, then registered by name in overlays, and the four glyphs are also listed in
 * buttons.
 */
package unnamed;

import framework.display.ImageSequenceGlyph;

public class DashboardScreen extends MenuPage {
    public DashboardScreen(ViewContainer parent) {
        super(parent);

        // Every other child hangs from dashboard, which sits inside group; both share the same
        // bounds.
        ChildContainer group = new ChildContainer(parent, 453, 926, 1014, 90, 0);
        ChildContainer dashboard = new ChildContainer(group, 453, 926, 1014, 90, 0);
        TimePlate legendMm = new TimePlate(dashboard, UiAssets.emptyRegion, 348, 940, 17);
        // glyph0 is the only button given visible images, normal followed by selected twice;
        // glyph1 to glyph3 use emptyRegion in every slot.
        ImageSequenceGlyph glyph0 = new ImageSequenceGlyph(dashboard, new GraphicRegion[]{UiAssets.timelineMainNormal, UiAssets.timelineMainSelected, UiAssets.timelineMainSelected}, new int[]{889, 889, 889}, new int[]{926, 926, 926}, new int[]{100, 100, 100}, 16);
        TimePlate legendUc = new TimePlate(dashboard, UiAssets.emptyRegion, 476, 937, 17);
        // For glyph1 and glyph2 the first y value, 929, differs from the 926 of the other two
        // slots.
        ImageSequenceGlyph glyph1 = new ImageSequenceGlyph(dashboard, new GraphicRegion[]{UiAssets.emptyRegion, UiAssets.emptyRegion, UiAssets.emptyRegion}, new int[]{880, 880, 880}, new int[]{929, 926, 926}, new int[]{100, 100, 100}, 16);
        TimePlate legendBookmark = new TimePlate(dashboard, UiAssets.emptyRegion, 666, 937, 15);
        ImageSequenceGlyph glyph2 = new ImageSequenceGlyph(dashboard, new GraphicRegion[]{UiAssets.emptyRegion, UiAssets.emptyRegion, UiAssets.emptyRegion}, new int[]{1002, 1000, 1000}, new int[]{929, 926, 926}, new int[]{100, 100, 100}, 16);
        TimePlate legendClip = new TimePlate(dashboard, UiAssets.emptyRegion, 836, 937, 13);
        ImageSequenceGlyph glyph3 = new ImageSequenceGlyph(dashboard, new GraphicRegion[]{UiAssets.emptyRegion, UiAssets.emptyRegion, UiAssets.emptyRegion}, new int[]{1014, 1014, 1014}, new int[]{926, 926, 926}, new int[]{100, 100, 100}, 16);
        TimePlate legendSelected = new TimePlate(dashboard, UiAssets.emptyRegion, 1329, 943, 1);
        // Labelled "barMask" in overlayNames; the timelineFill rectangle is its child rather than
        // dashboard's.
        ClippedContainer clippedContainer = new ClippedContainer(dashboard, 669, 984, 0, 8, 12);
        TimePlate rectangle = new TimePlate(clippedContainer, UiAssets.timelineFill, 669, 984, 11);
        // glyph4 and glyph5 take a single position instead of per-slot arrays, and they are
        // overlays but not buttons.
        ImageSequenceGlyph glyph4 = new ImageSequenceGlyph(dashboard, new GraphicRegion[]{UiAssets.emptyRegion, UiAssets.emptyRegion, UiAssets.emptyRegion}, 424, 981, 100, 8);
        ImageSequenceGlyph glyph5 = new ImageSequenceGlyph(dashboard, new GraphicRegion[]{UiAssets.emptyRegion, UiAssets.emptyRegion, UiAssets.emptyRegion}, 701, 978, 100, 15);
        // The current-time plate uses the timeline marker image.
        TimePlate currentTimePlate = new TimePlate(dashboard, UiAssets.timelineMarker, 769, 959, 11);
        TimePlate meterCapLeft = new TimePlate(dashboard, UiAssets.emptyRegion, 669, 991, 4);
        TimePlate meterCapRight = new TimePlate(dashboard, UiAssets.emptyRegion, 1262, 991, 3);
        TimePlate meterMidTile = new TimePlate(dashboard, UiAssets.emptyRegion, 441, 991, 2);
        // skin is the only skin plate with a real image, dashboardBg, placed at the dashboard's
        // own origin 453, 926.
        TimePlate skin = new TimePlate(dashboard, UiAssets.dashboardBg, 453, 926, 0);
        TimePlate skin01 = new TimePlate(dashboard, UiAssets.emptyRegion, 639, 926, 0);
        TimePlate skin02 = new TimePlate(dashboard, UiAssets.emptyRegion, 668, 983, 0);
        // Starts as "00:00:00" and is registered under the name "time".
        TextBlock textBlock = new TextBlock(dashboard, Theme.textStyle, "00:00:00", true, 1, 488, 969, 134, 35, 0, 0, 2);

        // overlayNames and overlays are parallel arrays: the name at each index labels the child at the
        // same index. Their order differs from the construction order. For example, "clip" and
        // "bookmark" label glyph4 and glyph5, and "dashboard_legend04_sel" labels legendSelected
        // near the end. Reorder both arrays together.
        this.overlayNames = new String[]{"group", "dashboard", "dashboard_legend_mm", "dashboard_legend01", "dashboard_legend_uc", "dashboard_legend02_uc", "dashboard_legend_bkmrk", "dashboard_legend02", "dashboard_legend_clip", "dashboard_legend03", "dashboard_currentTimePlate", "clip", "bookmark", "barMask", "rectangle", "dashboard_meterCapLeft", "dashboard_meterCapRight", "dashboard_meterMidTile", "dashboard_skin", "dashboard_skin_01", "dashboard_skin_02", "dashboard_legend04_sel", "time"};
        this.overlays = new Overlay[]{group, dashboard, legendMm, glyph0, legendUc, glyph1, legendBookmark, glyph2, legendClip, glyph3, currentTimePlate, glyph4, glyph5, clippedContainer, rectangle, meterCapLeft, meterCapRight, meterMidTile, skin, skin01, skin02, legendSelected, textBlock};
        // Button order is glyph0 to glyph3.
        this.buttons = new Overlay[]{glyph0, glyph1, glyph2, glyph3};
    }
}
