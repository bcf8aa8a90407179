/*
 * A command of priority 2 that passes its stored x and y offsets to the listener's onResize when
 * applied; prepare does nothing.
 */
package unnamed;

public class OffsetAction implements Command {
    private int offsetX;
    private int offsetY;
    
    public OffsetAction(int nOffsetX,int nOffsetY) {
        offsetX = nOffsetX;
        offsetY = nOffsetY;
    }
    
    public void prepare(EventListener img) {
    }

    public void apply(EventListener img) {
        img.onResize(offsetX, offsetY);
    }
    
    public int getPriority() {
        return 2;
    }    
}
