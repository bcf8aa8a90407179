/*
 * Carries a font ByteRange, two further ranges and a highlight flag. The public constructors set
 * only the font range, leaving the other two null and highlight false, so HIGHLIGHTED, made
 * through the private constructor, is the only instance in this class with highlight on.
 */
package unnamed;

public class LayoutOption
{
    public static final LayoutOption DEFAULT = new LayoutOption(ByteRange.DEFAULT);
    public static final LayoutOption HIGHLIGHTED = new LayoutOption(ByteRange.DEFAULT, null, null, true);

    private ByteRange fontSet;
    private ByteRange leftSet;
    private ByteRange rightSet;
    private boolean highlighted;

    public LayoutOption()
    {
        this(null, null, null, false);
    }

    public LayoutOption(ByteRange fontSet)
    {
        this(fontSet, null, null, false);
    }

    private LayoutOption(ByteRange fontSet, ByteRange leftSet, ByteRange rightSet, boolean highlighted)
    {
        this.fontSet = fontSet;
        this.leftSet = leftSet;
        this.rightSet = rightSet;
        this.highlighted = highlighted;
    }

    public ByteRange getFontSet()
    {
        return this.fontSet;
    }

    public boolean isHighlighted()
    {
        return highlighted;
    }
}
