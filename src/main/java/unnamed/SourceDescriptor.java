package unnamed;

/**
 * The description of a source of content (an ad slot) that a server resolves to a handler.
 */
public interface SourceDescriptor
{
}
