package unnamed;

/**
 * A handler of a BD-Live content document: it keeps the document it handles.
 */
abstract class nn
{
    protected final ContentSource session;

    nn(ContentSource session)
    {
        this.session = session;
    }
}
