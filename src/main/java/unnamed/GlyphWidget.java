/*
 * Panel wrapper that hands position, order, visibility, height and frame to an ImageSequenceGlyph
 * and can switch it among prepared frame sets. It paints nothing itself.
 */
package unnamed;

import framework.display.ImageSequenceGlyph;

import java.awt.Graphics2D;

public class GlyphWidget extends AbstractPanel implements OverlayLayer {

	private int frame;
	public ImageSequenceGlyph glyph;
	public GraphicRegion[][] frameSets;
	public boolean looping;
	
	public GlyphWidget(ImageSequenceGlyph glyph, GraphicRegion[][] frameSets, boolean looping) {
		// Takes the glyph's parent and order, so the panel sits at the glyph's place in the
		// hierarchy.
		super(glyph.getParent(), glyph.getOrder());
		this.glyph = glyph;
		frame = 0;
		this.frameSets = frameSets;
		this.looping = looping;
		setFrame(0);
	}

	public void setFrame(int n) {
		// The frame is recorded even when glyph is null, so getFrame still reports it.
		frame = n;
		if (glyph != null) {
			glyph.setFrame(n);
		}
	}

	public int getFrame() {
		return this.frame;
	}

	public void setVisibleFlag(boolean b) {
		glyph.setVisibleFlag(b);
	}

	public void setFrameSet(int index) {
		// The index selects a row of frameSets; an index out of range throws.
		glyph.setFrames(frameSets[index]);
	}

	public int frameCount() {
		// Reports three frames regardless of the glyph or the frame sets.
		return 3;
	}

	public int getX() {
		if (glyph != null) {
			return glyph.getX();
		}
		return 0;
	}

	public int getY() {
		if (glyph != null) {
			return glyph.getY();
		}
		return 0;
	}
	
	public void setOrder(int order) {
		glyph.setOrder(order);
	}
	
	public void paint(Graphics2D g) {
	}
	
	public void setPosition(int x, int y) {
		super.setPosition(x, y);
		glyph.setPosition(x, y);
	}
	
	public int getHeight() {
		return glyph.getHeight();
	}
}
