package unnamed;

/**
 * A handler of a BD-Live content document: it keeps the document it handles.
 */
abstract class ContentSourceHandler
{
    protected final ContentSource session;

    ContentSourceHandler(ContentSource session)
    {
        this.session = session;
    }
}
