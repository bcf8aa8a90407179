/*
 * Something that draws itself onto a given AWT Graphics context.
 */
package unnamed;

import java.awt.Graphics;

public interface Painter {
    void paint(Graphics g);
}
