/*
 * Maps a source descriptor to the element handler for it, and may throw while doing so.
 */
package unnamed;

public interface ContentResolver {
    ElementHandler resolve(SourceDescriptor source) throws Exception;
}
