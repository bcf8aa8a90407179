package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * The dashboard's bookmark meter on the time bar, which runs from the left cap to the right cap
 * over the playing title's duration. While the dashboard shows, the clip glyph marks the most
 * recent bookmark and the bookmark glyph the one chosen on the slider (value -1: none).
 */
public class BookmarkMeter
{
    private final PlaybackEngine engine;
    private final ImageSequenceGlyph bookmark;
    private final ImageSequenceGlyph clip;
    private final Overlay capLeft;
    private final Overlay capRight;
    private int value = -1;
    private boolean visible;

    public BookmarkMeter(Container parent, PlaybackEngine engine, ImageSequenceGlyph bookmark, ImageSequenceGlyph clip,
            Overlay skin, Overlay skin01, Overlay capLeft, Overlay capRight, int order)
    {
        this.engine = engine;
        this.bookmark = bookmark;
        this.clip = clip;
        this.capLeft = capLeft;
        this.capRight = capRight;
    }

    /**
     * The playing title's duration in milliseconds, at least 1.
     */
    public long getDuration()
    {
        return Math.max(1, ((MenuScreen) this.engine).getDuration());
    }

    /**
     * Marks the most recent bookmark again.
     */
    public void refresh()
    {
        mark(this.clip, this.engine.getBookmarks().getCount() - 1);
    }

    public void setValue(int value)
    {
        this.value = value;
        mark(this.bookmark, value);
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
        refresh();
        setValue(this.value);
    }

    /**
     * Shows glyph centred over the time of bookmark index on the bar, or hides it when the meter
     * is hidden or there is no such bookmark.
     */
    private void mark(ImageSequenceGlyph glyph, int index)
    {
        BookmarkList bookmarks = this.engine.getBookmarks();
        boolean shown = this.visible && index >= 0 && index < bookmarks.getCount();
        if (shown)
        {
            int left = this.capLeft.getX();
            int x = left + (int) ((this.capRight.getX() - left) * bookmarks.getBookmark(index) / getDuration());
            glyph.setPosition(x - glyph.getWidth() / 2, glyph.getY());
        }
        glyph.setVisibleFlag(shown);
    }
}
