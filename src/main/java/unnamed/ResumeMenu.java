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
    DebugLog.log( 2, "ResumeDiscMenu - onClose - settingsUsed" );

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

          if( !CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged() )
          {
            UniversalReservedGprs.setReturnToTitle( true );
            menuModeDefault = 8;
          }

          UniversalReservedGprs.setReturnMode( menuModeDefault );
          ( (MenuScreen)this.engine ).setMode( 49 );
        }
        else if( this.engine.isFeatureVariant() )
        {
          if( !CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged() )
          {
            UniversalReservedGprs.setReturnToTitle( true );
            ( (MenuScreen)this.engine ).setMode( 8 );
          }
          else
          {
            ( (MenuScreen)this.engine ).setMode( 1 );
          }
        }
        else
        {
          if( !CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged() )
          {
            UniversalReservedGprs.setReturnToTitle( false );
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
          if( !CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged() )
          {
            UniversalReservedGprs.setReturnToTitle( true );
            ( (MenuScreen)this.engine ).setMode( 8 );
          }
          else
          {
            ( (MenuScreen)this.engine ).setMode( 1 );
          }
        }
        else if( !CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged() )
        {
          UniversalReservedGprs.setReturnToTitle( false );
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
          if( UniversalReservedGprs.isPaused() )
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

          if( !CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged() )
          {
            UniversalReservedGprs.setReturnToTitle( true );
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
          if( !CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged() )
          {
            UniversalReservedGprs.setReturnToTitle( true );
            ( (MenuScreen)this.engine ).setMode( 8 );
          }
          else
          {
            ( (MenuScreen)this.engine ).resumePlayback();
          }
        }
        else if( !CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged() )
        {
          UniversalReservedGprs.setReturnToTitle( true );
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

        if( !CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged() )
        {
          UniversalReservedGprs.setReturnToTitle( true );
          menuModeDefault = 8;
        }

        UniversalReservedGprs.setReturnMode( menuModeDefault );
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
    if( ResumeState.isLocalResume() )
    {
      UniversalReservedGprs.setTopMenu( ResumeState.getLocalTopMenu() );

      // Without playback, a pending restart request moves the start point to 0.
      if( !startPlayback )
      {
        UniversalReservedGprs.setSpeed( UniversalReservedGprs.isPaused() ? 0 : ResumeState.getSpeed() );
      }
      else
      {
        UniversalReservedGprs.setSpeed( ResumeState.getSpeed() );
      }

      // Streams are disabled while the resume time is set. The time is -1 when playback is not
      // starting.
      this.engine.getController().disableStreams();
      this.engine.getController().getStreamState().setResumeTime( startPlayback ? ResumeState.getResumeTime() : -1 );
      this.engine.getController().enableStreams();

      // Segment numbers are stored as a list where each one ends with a dot.
      String moviePlaylists = ResumeState.getAngles();

      // The list needs at least getSegmentCount() dot-terminated integers, or substring or
      // parseInt throws. With "3.7.12." and a count of 3, segments 0 to 2 get 3, 7 and 12.
      for( int i = 0; i < PlaybackEngine.getSegmentCount(); i++ )
      {
        int pos = moviePlaylists.indexOf( "." );

        int movieSegment = Integer.parseInt( moviePlaylists.substring( 0, pos ) );

        ( (AudioState)( (MenuScreen)this.engine ).getPlayer() ).setSegment( i, movieSegment );

        moviePlaylists = moviePlaylists.substring( pos + 1 );

        UniversalReservedGprs.setPlaybackMode( ResumeState.getPlaybackMode(), i );
      }
    }
    else
    {
      ( (MenuScreen)this.engine ).setSpeed( ResumeState.getSpeed() );
      this.engine.getController().getStreamState().setResumeTime( startPlayback ? ResumeState.getResumeTime() : -1 );
      if( this.engine.isTopMenuActive() || this.engine.isDiscMenuActive() )
      {
        this.engine.getController().setLanguage( this.engine.getLanguageForMenu( ResumeState.getMenuLanguage() ) );
      }
      else
      {
        this.engine.getController().setLanguage( this.engine.getController().getLanguage() );
      }

      int index = StreamSelector.findAudioIndexByCodingAndNumber( this.engine.getController().getStreamState().getStreamInfo().getAudioStreams(),
          ResumeState.getAudioLanguage(), ResumeState.getAudioUse(), ResumeState.getAudioType(),
          ResumeState.getAudioCommNumber() );

      this.engine.getController().getStreamState().setAudioStream( index );

      DebugLog.log( 2, "new audio Language= " + ResumeState.getAudioLanguage() );
      DebugLog.log( 2, "new audio Type= " + ResumeState.getAudioType() );
      DebugLog.log( 2, "new audio Use= " + ResumeState.getAudioUse() );
      DebugLog.log( 2, "new audio comm number= " + ResumeState.getAudioCommNumber() );
      DebugLog.log( 2, "new audio= " + index );

      UniversalReservedGprs.setPlaybackMode( ResumeState.getPlaybackMode(), ResumeState.getSpeed() );
    }

    //subtitle info
    int index = StreamSelector.findStreamIndexByNumber( this.engine.getController().getStreamState().getStreamInfo().getSubtitleStreams(),
        ResumeState.getSubtitleLanguage(), ResumeState.getSubtitleType(), ResumeState.getSubtitleUse(),
        ResumeState.getSubtitleCommNumber() );

    DebugLog.log( 2, "new subtitle Language= " + ResumeState.getSubtitleLanguage() );
    DebugLog.log( 2, "new subtitle Type= " + ResumeState.getSubtitleType() );
    DebugLog.log( 2, "new subtitle Use= " + ResumeState.getSubtitleUse() );
    DebugLog.log( 2, "new subtitle comm number= " + ResumeState.getSubtitleCommNumber() );
    DebugLog.log( 2, "new subtitle= " + index );

    // Valid subtitle indexes run from 1 to the stream count. With 3 streams, an index of 0 or 4
    // selects stream 1 and turns subtitles off.
    boolean subtitleOn = ( index > 0 && index <= this.engine.getController().getStreamState().getStreamInfo().getSubtitleStreams().length );

    DebugLog.log( 2, "new subtitleOn= " + subtitleOn );
    DebugLog.log( 2, "new ResumeDiscDatabase.getFeatureSubsShowing()= " + ResumeState.getFeatureSubsShowing() );

    this.engine.getController().getStreamState().setSubtitleStream( ( subtitleOn ? index : 1 ) );
    this.engine.getController().getStreamState().setSubtitlesOn( ResumeState.getFeatureSubsShowing() && subtitleOn );

    SubtitleController.getInstance().apply( this.engine.getController().getStreamState().getSubtitleStyle() );

    //load default trailer mode
    UniversalReservedGprs.setPictureInPicture( startPlayback && ResumeState.isPictureInPicture() );
    // Trailer mode is on only when playback starts and the saved trailer mode is set. Otherwise
    // the trailer is -1.
    this.engine.setTrailer( ( UniversalReservedGprs.isSecondaryVideoEnabled() ? ResumeState.getSecondaryVideoStream() : -1 ) );

    // disc menu
    this.engine.setDiscMenu( ResumeState.getSecondaryVideoLayout() );

    // togglePause flips the state, so it is called only when the current state differs from the
    // saved one.
    if( !this.engine.isDiscMenuActive() )
    {
      if( ResumeState.isPlaylistRepeat() != UniversalReservedGprs.isPlaylistRepeat() )
      {
        UniversalReservedGprs.togglePlaylistRepeat();
      }
      if( ResumeState.isChapterRepeat() != UniversalReservedGprs.isChapterRepeat() )
      {
        UniversalReservedGprs.setChapterRepeat( ResumeState.isChapterRepeat() );
      }
    }
    else // disc menu
    {
      // Inside the disc menu, playback is always unpaused, and a domestic region always ends up
      // unfrozen.
      if( UniversalReservedGprs.isPlaylistRepeat() )
      {
        UniversalReservedGprs.togglePlaylistRepeat();
      }
      if( this.engine.isDomesticRegion() )
      {
        UniversalReservedGprs.setChapterRepeat( false );
      }
      else if( ResumeState.isChapterRepeat() != UniversalReservedGprs.isChapterRepeat() )
      {
        UniversalReservedGprs.setChapterRepeat( ResumeState.isChapterRepeat() );
      }
    }

    if( startPlayback )
    {
      SubtitleController.getInstance().reset();
    }

    // A domestic player resuming to a non-domestic menu language falls back to the primary language's menu.
    if( this.engine.isDomesticRegion() && this.engine.isDomesticDisc()
        && !this.engine.getLanguageForMenu( ResumeState.getMenuLanguage() ).equals( Language.ENGLISH )
        && !this.engine.getLanguageForMenu( ResumeState.getMenuLanguage() ).equals( Language.ENGLISH_US )
        && !this.engine.getLanguageForMenu( ResumeState.getMenuLanguage() ).equals( Language.ENGLISH_UK ) )
    {
      DebugLog.log( 2, "ResumeDiscMenu US player resuming to Domestic with INTL menu language - setTopMenu to " + ResumeState.getMenuLanguage() );
      UniversalReservedGprs.setTopMenu( this.engine.getMenuForLanguage( Language.ENGLISH ) );
      DebugLog.log( 2, "ResumeDiscMenu US player resuming to Domestic with INTL menu language - setTopMenu to " + UniversalReservedGprs.getTopMenuLanguage() );
    }
    else
    {
      DebugLog.log( 2, "ResumeDiscMenu - setTopMenu to " + ResumeState.getMenuLanguage() );
      UniversalReservedGprs.setTopMenu( ResumeState.getMenuLanguage() );
    }

    // Playlists are reloaded only when the caller asks for it and a top or disc menu is active.
    if( ( this.engine.isTopMenuActive() ||
          this.engine.isDiscMenuActive() ) && reloadPlaylists )
    {
      PlaylistController.setupMainPlaylists();
    }

    if( ResumeState.isCodingChanged() != UniversalReservedGprs.isCodingChanged() )
    {
      UniversalReservedGprs.setCodingChanged( ResumeState.isCodingChanged() );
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
    DebugLog.log( 2, "ResumeDiscMenu - ResumeDiscDatabase.getMenuLanguage() = " + UniversalReservedGprs.getTopMenuLanguage() );

    int index;

    // Only index 0 is used when there are no choices. menuItems is indexed in step with choices.
    if( choices == null || choices.isEmpty() )
    {
      return menuItems[0];
    }
    else
    {
      index = choices.indexOf( this.engine.getLanguageForMenu( ResumeState.getMenuLanguage() ) );
    }

    // The saved menu language is preferred, then the primary language, then item 0.
    int index2 = choices.indexOf( Language.ENGLISH );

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
