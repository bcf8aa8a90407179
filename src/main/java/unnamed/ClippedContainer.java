package unnamed;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * Container for overlays with rectangular clipping region.
 */
public class ClippedContainer extends AbstractPanel implements Container
{
  protected int width;
  protected int height;
  protected ArrayList children;
  protected Rectangle clipRect;

  /**
   * Creates container with given position, size and order, and opacity 100.
   */
  public ClippedContainer( Container parent, int x, int y, int width, int height, int order )
  {
    this( parent, x, y, width, height, 100, order );
  }

  /**
   * Creates container with position, size, opacity, order.
   */
  public ClippedContainer( Container parent, int x, int y, int width, int height, int opacity,
                           int order )
  {
    super( parent, opacity, order );

    left = x;
    top = y;

    this.width = width;
    this.height = height;

    children = new ArrayList();

    clipRect = new Rectangle();

    // Edges are exclusive: x = 10 with width = 100 gives right = 110.
    updateBounds();
  }

  public void setPosition( int x, int y )
  {
    if( left == x && top == y )
    {
      return;
    }

    // invalidate() runs with the old bounds and again with the new ones. Unchanged values return
    // before either call.
    invalidate();

    left = x;
    top = y;

    updateBounds();

    invalidate();
  }

  public void setY( int y )
  {
    if( top == y )
    {
      return;
    }

    invalidate();

    top = y;

    updateBounds();

    invalidate();
  }

  public void setWidth( int width )
  {
    if( this.width == width )
    {
      return;
    }

    invalidate();

    this.width = width;

    updateBounds();

    invalidate();
  }

  /**
   * Updates clipped height.
   */
  public void setHeight( int height )
  {
    if( this.height == height )
    {
      return;
    }

    invalidate();

    this.height = height;

    updateBounds();

    invalidate();
  }

  public void paint( Graphics2D graphics )
  {
    // The caller's clip is saved, narrowed to this box for the children, then restored.
    graphics.getClipBounds( clipRect );
    graphics.clipRect( left, top, width, height );

    // Children paint in list order, lowest order first, so higher orders end up on top.
    for( int i = 0; i < children.size(); i++ )
    {
      getChild( i ).paint( graphics );
    }

    graphics.setClip( clipRect );
  }

  /**
   * Adds child, keeping children sorted by order.
   */
  public void addChild( Overlay o, int order )
  {
    // Adding the same overlay twice keeps two list entries.
    children.add( findInsertIndex( order ), o );
  }

  /**
   * Removes child.
   */
  public void removeChild( Overlay o )
  {
    children.remove( o );
  }

  /**
   * Checks child membership.
   */
  public boolean containsChild( Overlay o )
  {
    return children.contains( o );
  }

  /**
   * Passes the part of the given region inside this container on to the parent.
   */
  public void invalidateRegion( int minX, int minY, int maxX, int maxY )
  {
    if( !isDirty() )
    {
      return;
    }

    // The incoming region is cut to this box, and only a non-empty part is passed on. For example,
    // a box spanning 0–100 and a region spanning 90–200 give 90–100.
    int clipMinX = Math.max( left, minX );
    int clipMinY = Math.max( top, minY );
    int clipMaxX = Math.min( right, maxX );
    int clipMaxY = Math.min( bottom, maxY );

    if( clipMinX < clipMaxX && clipMinY < clipMaxY )
    {
      parent.invalidateRegion( clipMinX, clipMinY, clipMaxX, clipMaxY );
    }
  }

  // Finds sorted insert index by order.
  private int findInsertIndex( int order )
  {
    for( int i = 0; i < children.size(); i++ )
    {
      // Equal orders keep insertion order: for orders [1, 2, 2, 5], a new 2 goes to index 3.
      if( getChild( i ).getOrder() > order )
      {
        return i;
      }
    }

    return children.size();
  }

  protected Overlay getChild( int i )
  {
    return (Overlay)children.get( i );
  }

  // Updates bounds to position + clip size.
  private void updateBounds()
  {
    right = left + width;
    bottom = top + height;
  }
}
