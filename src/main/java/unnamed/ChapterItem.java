package unnamed;

/**
 * An item that shows one of a sequence of frames; OverlayLayer adds it to Overlay.
 */
public interface ChapterItem {

	void setFrame(int frame);
}
