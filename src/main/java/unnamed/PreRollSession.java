package unnamed;

/**
 * A pre-roll: the contents of a content list, streamed in the list's order under the descriptor
 * that named the list.
 */
public class PreRollSession
{
    private final ContentSource descriptor;
    private final ContentList contentList;

    public PreRollSession(ContentSource descriptor, ContentList contentList)
    {
        this.descriptor = descriptor;
        this.contentList = contentList;
    }

    /**
     * Queues a stream context for each content on the controller.
     */
    public void queue(MenuHandler controller, HttpSession session)
    {
        for (int i = 0; i < this.contentList.size(); i++)
        {
            controller.handleAction(new StreamContext(this.descriptor, this.contentList,
                    new ContentItem(this.contentList.get(i), session), LayoutOption.DEFAULT, 0));
        }
    }
}
