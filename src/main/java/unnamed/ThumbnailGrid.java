package unnamed;

/**
 * The chapters menu's thumbnails: one item for each chapter of the feature, shown a page at a
 * time by its view (a ChapterMenu). The page selector's page moves (kind 2) bring up the page's
 * first chapter; Enter plays the feature from the current chapter.
 */
public class ThumbnailGrid extends ThumbnailComponent
{
    public ThumbnailGrid(PlaybackEngine engine, MenuItem view)
    {
        super(engine, view);
    }

    /**
     * The view's thumbnails that have a chapter.
     */
    public int getItemCount()
    {
        return Math.min(super.getItemCount(), ((MenuScreen) this.engine).getCount());
    }

    public void onDragEvent(int kind, int value)
    {
        if (kind == 2)
        {
            showChapter(value * this.engine.getChaptersPerPage());
        }
    }

    /**
     * Makes chapter the current one and shows its page, without the focus.
     */
    public void showChapter(int chapter)
    {
        this.view.moveSelection(this.currentIndex, chapter);
        this.view.onLoseFocus(chapter);
        setFocusIndex(chapter);
    }

    /**
     * The menus close and the feature, in the current version, plays from the chapter.
     */
    public void onIndexChanged(int newIndex)
    {
        PlaylistJump jump = new PlaylistJump();
        jump.setRelativeIndex(((MenuScreen) this.engine).getMaxVolume());
        jump.setChapter(newIndex + 1);
        ((MenuScreen) this.engine).resetFocus();
        this.engine.playJump(jump);
    }
}
