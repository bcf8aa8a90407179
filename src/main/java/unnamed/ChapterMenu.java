/*
 * Runs a chapter menu whose items are overlay containers, with behavior chosen per call by
 * engine.isNewLayout(). In the old layout, selection and movement go to the base class. In the new
 * layout, only the selected container is shown, and a move between containers plays an arrow
 * transition, then animates the old and new glyphs. Each item index maps through chapterIds to a
 * registry ChapterItem, whose frame mirrors the item state. chapterMode only matters to old-layout
 * chapter switches.
 */
package unnamed;

/**
 * Navigation menu for jumping between chapters in the content.
 */
public class ChapterMenu extends MenuBase
{
  private boolean chapterMode;
  private String[] chapterIds;
  /**
   * These eleven descending values from 100 to 0 are the step list for both glyph animations:
   * played forward for the outgoing glyph and backward for the incoming one.
   */
  private final int[] thresholds = new int[] { 100, 90, 80, 70, 60, 50, 40, 30, 20, 10, 0 };

  public ChapterMenu( PlaybackEngine engine, MenuLayout layout, int backViewId, int previewViewId, String[] ids )
  {
    super( engine, layout, backViewId, previewViewId );

    // The array is kept as given; it must have an entry for every index that lookupChapter will
    // receive.
    chapterIds = ids;
  }

  /**
   * Updates chapter selection.
   */
  protected void updateSelection( int index )
  {
    if( !engine.isNewLayout() )
    {
      super.updateSelection( index );
    }
    else
    {
      Container selected = getContainer( index );

      // Every Overlay container except the selected one is hidden. Containers that are not
      // Overlays are left untouched.
      for( int i = 0, containerCount = getContainerCount(); i < containerCount; i++ )
      {
        Container item = getContainer( i );

        if( item instanceof Overlay )
        {
          ( (Overlay)item ).setVisibleFlag( item == selected );
        }
      }
    }
  }

  /**
   * Moves the selection, playing an up or down arrow transition when the chapter changes.
   */
  public void moveSelection( int fromIndex, int toIndex )
  {
    if( !engine.isNewLayout() )
    {
      super.moveSelection( fromIndex, toIndex );
    }
    else
    {
      // The old item always goes to state 0 and the new one to state 1, even when both indices
      // share a container.
      setItemState( fromIndex, 0 );

      // Containers are compared rather than indices, so indices that map to the same container
      // skip the transition and the chapter switch.
      if( getContainer( fromIndex ) != getContainer( toIndex ) )
      {
        String glyphName = "upChapterArrow";

        // Wrap-around moves are handled first. With a count of 5, moving from 4 to 0 is treated as
        // downward and from 0 to 4 as upward, even though the raw comparison would say the
        // opposite.
        if( toIndex == 0 && fromIndex == engine.getCount() - 1 )
        {
          glyphName = "downChapterArrow";
        }
        else if( toIndex == engine.getCount() - 1 && fromIndex == 0 )
        {
          glyphName = "upChapterArrow";
        }
        else
        {
          if( toIndex > fromIndex )
          {
            glyphName = "downChapterArrow";
          }
          else if( fromIndex > toIndex )
          {
            glyphName = "upChapterArrow";
          }
        }

        play( ActionEvents.create( 10, getOverlay( glyphName ), getOverlay( "" ), null ) );

        // Pending transitions are cleared before switchChapter queues its own animation.
        clearTransitions();
        switchChapter( fromIndex, toIndex );

        onItemSelected( toIndex );
      }

      setItemState( toIndex, 1 );
    }
  }

  /**
   * Switches chapters, animating the glyphs.
   */
  public void switchChapter( int fromIndex, int toIndex )
  {
    String fromId = getItemName( fromIndex );
    String toId = getItemName( toIndex );

    // When both items share a name, the method returns before touching visibility or playing
    // anything.
    if( fromId.equals( toId ) )
    {
      return;
    }

    ( (Overlay)getContainer( toIndex ) ).setVisibleFlag( true );

    if( engine.isNewLayout() )
    {
      // Animate the old glyph first, then the new one.
      ButtonImage fromGlyph = new ButtonImage( layout.getHost(), thresholds.length );
      fromGlyph.setTarget( getOverlay( fromId ) );
      fromGlyph.setSteps( thresholds );

      fromGlyph.playForward();

      // The incoming glyph's order is set to 0 before its animation is built.
      getOverlay( toId ).setOrder( 0 );
      ButtonImage toGlyph = new ButtonImage( layout.getHost(), thresholds.length );
      toGlyph.setTarget( getOverlay( toId ) );
      toGlyph.setSteps( thresholds );

      toGlyph.playBackward();


      DialogBox dialogBox = new DialogBox( layout.getHost() );
      dialogBox.add( fromGlyph, 0 );
      // The incoming animation starts one step past toGlyph's length, so it is placed after a span
      // as long as one animation, following the outgoing glyph added at offset 0.
      dialogBox.add( toGlyph, toGlyph.getLength() + 1 );

      play( dialogBox );
    }
    else if( isChapterMode() )
    {
      // In the old layout, chapter mode plays action 6 and otherwise action 7; both carry the
      // outgoing and incoming overlays.
      play( ActionEvents.create( 6, getOverlay( fromId ), getOverlay( toId ), null ) );
    }
    else
    {
      play( ActionEvents.create( 7, getOverlay( fromId ), getOverlay( toId ), null ) );
    }

    ( (Overlay)getContainer( fromIndex ) ).setVisibleFlag( false );
  }

  /**
   * Called after a chapter switch; does nothing here.
   */
  public void onItemSelected( int index )
  {
  }

  protected void onNavigateUp( int index )
  {
  }

  protected void onNavigateDown( int index )
  {
  }

  /**
   * Shows chapter transition glyph.
   */
  public void showChapterTransition( int glyphIndex )
  {
    if( engine.isNewLayout() )
    {
      // This only acts in the new layout. glyphIndex must lie within the inherited glyphs array or
      // the lookup throws.
      ButtonImage glyph = new ButtonImage( layout.getHost(), ButtonLabels.fadeSteps.length );
      glyph.setTarget( glyphs[glyphIndex] );
      glyph.setSteps( ButtonLabels.fadeSteps );

      glyph.playForward();

      play( glyph );
    }
  }

  /**
   * Sets chapter item state.
   */
  protected void setItemState( int index, int state )
  {
    // The base state is set first, then the ChapterItem frame is set to the same number;
    // moveSelection passes 0 and 1.
    super.setItemState( index, state );
    ChapterItem item = lookupChapter( index );
    item.setFrame( state );
  }

  /**
   * Looks up chapter object by id.
   */
  protected ChapterItem lookupChapter( int index )
  {
    // The id at the same position in chapterIds is the registry key for the item.
    return (ChapterItem)registry.find( chapterIds[index] );
  }

  /**
   * Returns container at index.
   */
  public Container getItemAt( int index )
  {
    return getContainer( index );
  }

  /**
   * Returns previous item container.
   */
  public Container getPrevItem()
  {
    return getPreviousContainer();
  }

  /**
   * Returns next item container.
   */
  public Container getNextItem()
  {
    return getNextContainer();
  }

  /**
   * Sets chapter mode flag.
   */
  public void setChapterMode( boolean mode )
  {
    // The flag is read only by switchChapter in the old layout, where true selects action 6 and
    // false selects action 7.
    chapterMode = mode;
  }

  // Returns chapter mode flag.
  private boolean isChapterMode()
  {
    return chapterMode;
  }
}
