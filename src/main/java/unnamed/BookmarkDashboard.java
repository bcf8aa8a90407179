/*
 * Drives a dashboard menu made of a bookmark meter, a set of legend glyphs and a time bar. The
 * time bar's fill and the plate showing the current time are placed in proportion to the current
 * playback time over the meter's duration. One timer task is created in the constructor and
 * started or stopped as the menu is shown, hidden or focused. updateTimeBar branches on
 * engine.isNewLayout(), because the two layouts use different overlay types and time formats.
 */
package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * Dashboard menu with a bookmark meter and a playback time bar.
 */
public class BookmarkDashboard extends MenuBase
{
  private BookmarkMeter bookmarkMeter;
  private SteppedTask dashboardUpdater;

  public BookmarkDashboard( PlaybackEngine engine, MenuLayout layout, int backViewId, int previewViewId )
  {
    super( engine, layout, backViewId, previewViewId );

    // The meter is attached to the parent of the "bookmark" overlay. The "bookmark" and "clip"
    // overlays must be ImageSequenceGlyph instances, or these casts throw ClassCastException.
    bookmarkMeter = new BookmarkMeter( getOverlay( "bookmark" ).getParent(), engine,
        (ImageSequenceGlyph)getOverlay( "bookmark" ),
        (ImageSequenceGlyph)getOverlay( "clip" ),
        getOverlay( "dashboard_skin" ),
        getOverlay( "dashboard_skin_01" ),
        getOverlay( "dashboard_meterCapLeft" ),
        getOverlay( "dashboard_meterCapRight" ),
        15 );

    // The task is built once here; the start and stop calls below toggle this same instance rather
    // than creating a new one.
    dashboardUpdater = new DashboardTimer( this, layout.getHost(), Integer.MAX_VALUE );

    // The array order fixes the index through which each legend overlay is reached in the
    // inherited glyphs field.
    glyphs = new Overlay[]{
        getOverlay( "dashboard_legend01" ),
        getOverlay( "dashboard_legend02_uc" ),
        getOverlay( "dashboard_legend02" ),
        getOverlay( "dashboard_legend03" ) };
  }

  // Refreshes bookmark meter state.
  public void refreshBookmark()
  {
    bookmarkMeter.refresh();
  }

  // Sets meter progress value.
  public void setMeterValue( int value )
  {
    bookmarkMeter.setValue( value );
  }

  // Forwards to the base implementation.
  public void onIndexChanged( int key )
  {
    super.onIndexChanged( key );
  }

  // Stops the timer, then forwards to the base implementation.
  public void onItemFocused( int index )
  {
    // The timer is stopped before forwarding and stays stopped after focus moves; only onShown or
    // setVisible(true) restarts it.
    dashboardUpdater.stop();

    super.onItemFocused( index );
  }

  // Forwards to onItemFocused on activation.
  public void onItemActivated( int index )
  {
    // Activation is handled exactly like focus, so it also stops the timer.
    onItemFocused( index );
  }

  // Starts the timer.
  public void onShown()
  {
    dashboardUpdater.start();
  }

  // Stops the timer.
  public void onHide()
  {
    dashboardUpdater.stop();
  }

  // Sets visibility; when shown, hides the bookmark and clip glyphs and starts the timer.
  public void setVisible( boolean visible )
  {
    super.setVisible( visible );

    // The timer is restarted only when the menu becomes visible. setVisible(false) leaves the
    // timer running, whereas onHide stops it.
    if( visible )
    {
      getOverlay( "bookmark" ).setVisibleFlag( false );
      getOverlay( "clip" ).setVisibleFlag( false );
      dashboardUpdater.start();
    }

    // The meter follows the menu's visibility in both directions. When showing, this runs after
    // the bookmark and clip glyphs have been hidden.
    bookmarkMeter.setVisible( visible );
  }

  protected void updateSelection( int key )
  {
  }

  protected void onNavigateUp( int index )
  {
    // Up navigation plays action 8 with no overlays attached; the index is not used.
    play( ActionEvents.create( 8, null, null, null ) );
  }

  // Plays transition 9.
  protected void onNavigateDown( int index )
  {
    play( ActionEvents.create( 9, null, null, null ) );
  }

  protected void onUpdate()
  {
  }

  /**
   * Updates time bar and label based on current time.
   */
  protected void updateTimeBar()
  {
    // The time is read once so the bar width, the plate position and the label all use the same
    // value.
    long time = PlaybackClock.getCurrentTime();

    if( engine.isNewLayout() )
    {
      ClippedContainer barMask = (ClippedContainer)getOverlay( "barMask" );
      Overlay rectangle = getOverlay( "rectangle" );
      TimePlate timePlate = (TimePlate)getOverlay( "dashboard_currentTimePlate" );

      // The multiplication is done in long before dividing, to keep precision. For example, a
      // 800-wide rectangle at time 30000 of a 120000 duration gives 800*30000/120000 = 200.
      int width = (int)( ( rectangle.getWidth() * time ) / bookmarkMeter.getDuration() );

      barMask.setWidth( width );
      // The plate is centered on the end of the bar. With bar x 100, width 200 and plate width 40,
      // the plate's x is 100+200-20 = 280.
      timePlate.setPosition(
          barMask.getX() + width - ( timePlate.getWidth() / 2 ),
          timePlate.getY() );

      ( (TimeLabel)getOverlay( "time" ) ).setText( TimeFormat.formatCompact(
          TimeFormat.split( time ) ) );
    }
    else
    {
      // In this layout the same "rectangle" overlay must be a SeekBar, while the new layout treats
      // it as a plain Overlay.
      SeekBar seekBar = (SeekBar)getOverlay( "rectangle" );
      TimePlate timePlate = (TimePlate)getOverlay( "dashboard_currentTimePlate" );

      // The constant 1037 replaces the rectangle's width here. At half the duration, x is 1037/2,
      // truncated to 518.
      int x = (int)( ( 1037 * time ) / bookmarkMeter.getDuration() );

      seekBar.setBarWidth( x );
      timePlate.setPosition(
          seekBar.getX() + x - ( timePlate.getWidth() / 2 ),
          timePlate.getY() );

      ( (TimeLabel)getOverlay( "time" ) ).setText( TimeFormat.formatFull(
          TimeFormat.split( time ) ) );
    }
  }
}
