package unnamed;

/**
 * A menu page's control of one label plate, placed by its page; the menus' arc highlights it
 * while it has the focus.
 */
public class PlateButton extends MenuWidget
{
    public PlateButton(TimePlate plate, boolean main)
    {
        super(plate, main);
        this.labelHighlight = new ArcGlyph(plate.getParent(), this.labels, null, main);
    }
}
