package unnamed;

import java.util.ArrayList;

/**
 * Menu option for resuming playback from saved state or going to the menu.
 */
public class ResumeMenu extends MenuOption implements PlaybackState, ItemFactory
{
  protected int selectedIndex;
  protected boolean settingsUsed;
  protected MenuItem[] menuItems;
  protected ArrayList choices;

  /**
   * Sets selected option index.
   */
  public void setSelectedIndex( int index )
  {
    selectedIndex = index;
  }

  /**
   * Returns default choice index, 1 when a variant is active.
   */
  public int getDefaultChoice()
  {
    return ( engine.isFeatureVariant() || engine.isAudioVariant() ) ? 1 : 0;
  }

  /**
   * settingsUsed is reset on every show, so a close without a choice applies the default resume
   * state.
   */
  public void onShow( int index )
  {
    super.onShow( index );
    MenuStack menuStack = (MenuStack)this.engine;
    menuStack.attach( selectedIndex, this );

    settingsUsed = false;
  }

  public void onClose()
  {
    DebugLog.print( 2, "ResumeDiscMenu - onClose - settingsUsed" );

    // No choice was made, so the state is applied without playback and without reloading
    // playlists.
    if( !settingsUsed )
    {
      this.engine.getTracker().trackEvent( "Resume Menu", "Skipped Trailers" );
      applyResumeState( false, false );
    }

    super.onClose();
  }

  /**
   * Handles menu choice: applies resume state, plays/transitions, or closes.
   */
  public void handleChoice( int selectedIndex )
  {
    // This is set first so that the later onClose does not apply the resume state a second time.
    settingsUsed = true;

    switch( selectedIndex )
    {
    case 0:
    {
      MenuStack menuStack = (MenuStack)this.engine;
      menuStack.detach( this );

      ( (MenuScreen)this.engine ).resetFocus();

      this.engine.getTracker().trackEvent( "Resume Menu", "Selected Menu" );

      applyResumeState( false, true );

      // Choice 0 goes to the menu, 1 resumes, and 2 only closes. Other values do nothing beyond
      // setting settingsUsed.
      if( this.engine.isDiscMenuActive() || this.engine.isTopMenuActive() )
      {
        if( !this.engine.hasFeatureMenu() )
        {
          // The next mode is stored before switching to mode 49. A pending notice (not yet shown
          // and enabled) replaces it with 8.
          int menuModeDefault = ( this.engine.isFeatureVariant() ? 1 : 0 );

          if( !NoticeState.wasShown() && ClockUtil.isNoticeEnabled() )
          {
            ClockUtil.setNoticeResume( true );
            menuModeDefault = 8;
          }

          ClockUtil.setNextMode( menuModeDefault );
          ( (MenuScreen)this.engine ).setMode( 49 );
        }
        else if( this.engine.isFeatureVariant() )
        {
          if( !NoticeState.wasShown() && ClockUtil.isNoticeEnabled() )
          {
            ClockUtil.setNoticeResume( true );
            ( (MenuScreen)this.engine ).setMode( 8 );
          }
          else
          {
            ( (MenuScreen)this.engine ).setMode( 1 );
          }
        }
        else
        {
          if( !NoticeState.wasShown() && ClockUtil.isNoticeEnabled() )
          {
            ClockUtil.setNoticeResume( false );
            ( (MenuScreen)this.engine ).setMode( 8 );
          }
          else
          {
            ( (MenuScreen)this.engine ).setMode( 0 );
          }
        }
      }
      else
      {
        if( this.engine.isFeatureVariant() || this.engine.isAudioVariant() )
        {
          if( !NoticeState.wasShown() && ClockUtil.isNoticeEnabled() )
          {
            ClockUtil.setNoticeResume( true );
            ( (MenuScreen)this.engine ).setMode( 8 );
          }
          else
          {
            ( (MenuScreen)this.engine ).setMode( 1 );
          }
        }
        else if( !NoticeState.wasShown() && ClockUtil.isNoticeEnabled() )
        {
          ClockUtil.setNoticeResume( false );
          ( (MenuScreen)this.engine ).setMode( 8 );
        }
        else
        {
          ( (MenuScreen)this.engine ).setMode( 0 );
        }
      }
    }
    break;
    case 1:
    {
      MenuStack menuStack = (MenuStack)this.engine;
      menuStack.detach( this );

      applyResumeState( true, true );

      ( (MenuScreen)this.engine ).resetFocus();

      this.engine.getTracker().trackEvent( "Resume Menu", "Selected Resume" );

      // Playback is resumed unless a disc or top menu is active without a feature menu.
      if( !( this.engine.isDiscMenuActive() || this.engine.isTopMenuActive() ) || this.engine.hasFeatureMenu() )
      {
        if( this.engine.isPlaylistResume() )
        {
          if( ClockUtil.isRestartRequested() )
          {
            this.engine.playFromStart();
          }
          else
          {
            this.engine.playFromBookmark();
          }
        }
        else if( this.engine.isFeatureVariant() )
        {
          // The variant flag is cleared before the notice check or the resume.
          this.engine.getController().setFeatureVariant( false );

          if( !NoticeState.wasShown() && ClockUtil.isNoticeEnabled() )
          {
            ClockUtil.setNoticeResume( true );
            ( (MenuScreen)this.engine ).setMode( 8 );
          }
          else
          {
            ( (MenuScreen)this.engine ).resumePlayback();
          }
        }
        else if( this.engine.isAudioVariant() )
        {
          // getMaxVolume() must be a valid index into AudioState.pending.
          AudioState.pending[( (MenuScreen)this.engine ).getMaxVolume()] = false;
          if( !NoticeState.wasShown() && ClockUtil.isNoticeEnabled() )
          {
            ClockUtil.setNoticeResume( true );
            ( (MenuScreen)this.engine ).setMode( 8 );
          }
          else
          {
            ( (MenuScreen)this.engine ).resumePlayback();
          }
        }
        else if( !NoticeState.wasShown() && ClockUtil.isNoticeEnabled() )
        {
          ClockUtil.setNoticeResume( true );
          ( (MenuScreen)this.engine ).setMode( 8 );
        }
        else
        {
          ( (MenuScreen)this.engine ).resumePlayback();
        }
      }
      else
      {
        int menuModeDefault = 1;

        if( !NoticeState.wasShown() && ClockUtil.isNoticeEnabled() )
        {
          ClockUtil.setNoticeResume( true );
          menuModeDefault = 8;
        }

        ClockUtil.setNextMode( menuModeDefault );
        ( (MenuScreen)this.engine ).setMode( 49 );
      }
    }
    break;
    case 2:
    {
      MenuStack menuStack = (MenuStack)this.engine;
      menuStack.detach( this );

      ( (MenuScreen)this.engine ).resetFocus();

      this.engine.getTracker().trackEvent( "Resume Menu", "Selected Close" );

      // Same effect as closing without a choice: no playback and no playlist reload.
      applyResumeState( false, false );
    }
    break;
    default:
      break;
    }
  }

  protected void onPause()
  {
  }

  protected void onResume()
  {
  }

  /**
   * Handles left navigation; from choice 1 it jumps to choice 2 while a variant is active.
   */
  protected void onLeft()
  {
    if( ! ( engine.isFeatureVariant() || engine.isAudioVariant() ) || getSelectedChoice() != 1 )
    {
      selectPrevious();
    }
    else
    {
      selectChoice( 2 );
    }
  }

  /**
   * Handles right navigation; from choice 2 it jumps to choice 1 while a variant is active.
   */
  protected void onRight()
  {
    if( ! ( engine.isFeatureVariant() || engine.isAudioVariant() ) || getSelectedChoice() != 2 )
    {
      selectNext();
    }
    else
    {
      selectChoice( 1 );
    }
  }

  // Applies resume state values to player (audio, subs, modes, menus).
  protected void applyResumeState( boolean startPlayback, boolean reloadPlaylists )
  {
    if( ResumeState.isSegmented() )
    {
      ClockUtil.setTopMenu( ResumeState.getSegmentMenu() );

      // Without playback, a pending restart request moves the start point to 0.
      if( !startPlayback )
      {
        ClockUtil.setStartPoint( ClockUtil.isRestartRequested() ? 0 : ResumeState.getStartPoint() );
      }
      else
      {
        ClockUtil.setStartPoint( ResumeState.getStartPoint() );
      }

      // Streams are disabled while the resume time is set. The time is -1 when playback is not
      // starting.
      this.engine.getController().disableStreams();
      this.engine.getController().getStreamState().setResumeTime( startPlayback ? ResumeState.getResumeTime() : -1 );
      this.engine.getController().enableStreams();

      // Segment numbers are stored as a list where each one ends with a dot.
      String moviePlaylists = ResumeState.getSegmentList();

      // The list needs at least getSegmentCount() dot-terminated integers, or substring or
      // parseInt throws. With "3.7.12." and a count of 3, segments 0 to 2 get 3, 7 and 12.
      for( int i = 0; i < PlaybackEngine.getSegmentCount(); i++ )
      {
        int pos = moviePlaylists.indexOf( "." );

        int movieSegment = Integer.parseInt( moviePlaylists.substring( 0, pos ) );

        ( (AudioState)( (MenuScreen)this.engine ).getPlayer() ).setSegment( i, movieSegment );

        moviePlaylists = moviePlaylists.substring( pos + 1 );

        ClockUtil.setMovieMode( ResumeState.getMovieMode(), i );
      }
    }
    else
    {
      ( (MenuScreen)this.engine ).setStartPoint( ResumeState.getStartPoint() );
      this.engine.getController().getStreamState().setResumeTime( startPlayback ? ResumeState.getResumeTime() : -1 );
      if( this.engine.isTopMenuActive() || this.engine.isDiscMenuActive() )
      {
        this.engine.getController().setLanguage( this.engine.getLanguageForMenu( ResumeState.getTopMenu() ) );
      }
      else
      {
        this.engine.getController().setLanguage( this.engine.getController().getLanguage() );
      }

      int index = StreamUtil.findAudioStream( this.engine.getController().getStreamState().getStreamInfo().getAudioStreams(),
          ResumeState.getAudioLanguage(), ResumeState.getAudioUse(), ResumeState.getAudioType(),
          ResumeState.getAudioCommentary() );

      this.engine.getController().getStreamState().setAudioStream( index );

      DebugLog.print( 2, "new audio Language= " + ResumeState.getAudioLanguage() );
      DebugLog.print( 2, "new audio Type= " + ResumeState.getAudioType() );
      DebugLog.print( 2, "new audio Use= " + ResumeState.getAudioUse() );
      DebugLog.print( 2, "new audio comm number= " + ResumeState.getAudioCommentary() );
      DebugLog.print( 2, "new audio= " + index );

      ClockUtil.setMovieMode( ResumeState.getMovieMode(), ResumeState.getStartPoint() );
    }

    //subtitle info
    int index = StreamUtil.findSubtitleStream( this.engine.getController().getStreamState().getStreamInfo().getSubtitleStreams(),
        ResumeState.getSubtitleLanguage(), ResumeState.getSubtitleType(), ResumeState.getSubtitleUse(),
        ResumeState.getSubtitleCommentary() );

    DebugLog.print( 2, "new subtitle Language= " + ResumeState.getSubtitleLanguage() );
    DebugLog.print( 2, "new subtitle Type= " + ResumeState.getSubtitleType() );
    DebugLog.print( 2, "new subtitle Use= " + ResumeState.getSubtitleUse() );
    DebugLog.print( 2, "new subtitle comm number= " + ResumeState.getSubtitleCommentary() );
    DebugLog.print( 2, "new subtitle= " + index );

    // Valid subtitle indexes run from 1 to the stream count. With 3 streams, an index of 0 or 4
    // selects stream 1 and turns subtitles off.
    boolean subtitleOn = ( index > 0 && index <= this.engine.getController().getStreamState().getStreamInfo().getSubtitleStreams().length );

    DebugLog.print( 2, "new subtitleOn= " + subtitleOn );
    DebugLog.print( 2, "new ResumeDiscDatabase.getFeatureSubsShowing()= " + ResumeState.getFeatureSubsShowing() );

    this.engine.getController().getStreamState().setSubtitleStream( ( subtitleOn ? index : 1 ) );
    this.engine.getController().getStreamState().setSubtitlesOn( ResumeState.getFeatureSubsShowing() && subtitleOn );

    SubtitleController.getInstance().applyStyle( this.engine.getController().getStreamState().getSubtitleStyle() );

    //load default trailer mode
    ClockUtil.setTrailerMode( startPlayback && ResumeState.getTrailerMode() );
    // Trailer mode is on only when playback starts and the saved trailer mode is set. Otherwise
    // the trailer is -1.
    this.engine.setTrailer( ( ClockUtil.isTrailerMode() ? ResumeState.getTrailer() : -1 ) );

    // disc menu
    this.engine.setDiscMenu( ResumeState.getDiscMenu() );

    // togglePause flips the state, so it is called only when the current state differs from the
    // saved one.
    if( !this.engine.isDiscMenuActive() )
    {
      if( ResumeState.isPaused() != ClockUtil.isPaused() )
      {
        ClockUtil.togglePause();
      }
      if( ResumeState.isFrozen() != ClockUtil.isFrozen() )
      {
        ClockUtil.setFrozen( ResumeState.isFrozen() );
      }
    }
    else // disc menu
    {
      // Inside the disc menu, playback is always unpaused, and a domestic region always ends up
      // unfrozen.
      if( ClockUtil.isPaused() )
      {
        ClockUtil.togglePause();
      }
      if( this.engine.isDomesticRegion() )
      {
        ClockUtil.setFrozen( false );
      }
      else if( ResumeState.isFrozen() != ClockUtil.isFrozen() )
      {
        ClockUtil.setFrozen( ResumeState.isFrozen() );
      }
    }

    if( startPlayback )
    {
      SubtitleController.getInstance().refresh();
    }

    // A domestic player resuming to a non-domestic menu language falls back to the primary language's menu.
    if( this.engine.isDomesticRegion() && this.engine.isDomesticDisc()
        && !this.engine.getLanguageForMenu( ResumeState.getTopMenu() ).equals( Language.primary )
        && !this.engine.getLanguageForMenu( ResumeState.getTopMenu() ).equals( Language.secondary )
        && !this.engine.getLanguageForMenu( ResumeState.getTopMenu() ).equals( Language.tertiary ) )
    {
      DebugLog.print( 2, "ResumeDiscMenu US player resuming to Domestic with INTL menu language - setTopMenu to " + ResumeState.getTopMenu() );
      ClockUtil.setTopMenu( this.engine.getMenuForLanguage( Language.primary ) );
      DebugLog.print( 2, "ResumeDiscMenu US player resuming to Domestic with INTL menu language - setTopMenu to " + ClockUtil.getMenuLanguage() );
    }
    else
    {
      DebugLog.print( 2, "ResumeDiscMenu - setTopMenu to " + ResumeState.getTopMenu() );
      ClockUtil.setTopMenu( ResumeState.getTopMenu() );
    }

    // Playlists are reloaded only when the caller asks for it and a top or disc menu is active.
    if( ( this.engine.isTopMenuActive() ||
          this.engine.isDiscMenuActive() ) && reloadPlaylists )
    {
      PlaylistController.setupMainPlaylists();
    }

    if( ResumeState.isNoticeEnabled() != ClockUtil.isNoticeEnabled() )
    {
      ClockUtil.setNoticeEnabled( ResumeState.isNoticeEnabled() );
    }
  }

  public void onTimeout()
  {
    // This acts only when this option is the first button, and it marks settingsUsed so that
    // onClose adds nothing.
    if( ( (MenuScreen)engine ).getFirstButton() == this )
    {
      settingsUsed = true;
      engine.getTracker().trackEvent( "Resume Menu", "Menu Timed Out" );
      ( (MenuScreen)engine ).resetFocus();
      applyResumeState( false, false );
    }
  }

  /**
   * Creates menu item by language match.
   */
  public MenuItem createItem( boolean isEnabled, int languageIndex )
  {
    DebugLog.print( 2, "ResumeDiscMenu - ResumeDiscDatabase.getMenuLanguage() = " + ClockUtil.getMenuLanguage() );

    int index;

    // Only index 0 is used when there are no choices. menuItems is indexed in step with choices.
    if( choices == null || choices.isEmpty() )
    {
      return menuItems[0];
    }
    else
    {
      index = choices.indexOf( this.engine.getLanguageForMenu( ResumeState.getTopMenu() ) );
    }

    // The saved menu language is preferred, then the primary language, then item 0.
    int index2 = choices.indexOf( Language.primary );

    if( index >= 0 )
    {
      return menuItems[index];
    }
    else if( index2 >= 0 )
    {
      return menuItems[index2];
    }
    else
    {
      return menuItems[0];
    }
  }

  // Always returns false.
  public boolean isDirectMenu()
  {
    return false;
  }
}
