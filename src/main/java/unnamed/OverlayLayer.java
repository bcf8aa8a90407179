/*
 * A type that is both an Overlay and a ChapterItem and adds no members of its own.
 */
package unnamed;

public interface OverlayLayer extends  Overlay, ChapterItem {

}
