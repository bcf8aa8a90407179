package unnamed;

/**
 * The view of a chapter menu's panel stack; it shows the start of the chapter in focus on its
 * "chapterInfo" label.
 */
public class MenuView extends MenuBase
{
    public MenuView(PlaybackEngine engine, MenuLayout layout, int backViewId, int previewViewId)
    {
        super(engine, layout, backViewId, previewViewId);
    }

    public void setChapterInfo(String info)
    {
        setValue("chapterInfo", info);
    }
}
