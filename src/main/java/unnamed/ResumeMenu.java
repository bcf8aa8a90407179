/*
 * Runs a three-choice resume prompt: choice 0 goes to the menu, 1 resumes from saved state, and 2
 * closes. Closing or timing out with no choice behaves like close. Each handled case calls
 * applyResumeState, which copies saved values from ResumeState into the player and
 * UniversalReservedGprs: speed, start time, angles or language and audio, subtitles, secondary
 * video, repeat flags, top menu language and the coding flag. onItemSelected then sets the next
 * screen mode or resumes playback, depending on disc type, menu language, launch variant and
 * coding support. settingsUsed makes sure state is applied once per showing.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Menu option for resuming playback from saved state or going to the menu.
 */
public class ResumeMenu extends MenuOption implements PlaybackState, ItemFactory
{
  /**
   * Used only as the value passed to scheduleTimer on show; onItemSelected's parameter of the same
   * name shadows it.
   */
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
    // Choice 1, resume, is the default whenever a title or bonus launch is active.
    return ( engine.isTitleLaunch() || engine.isBonusLaunch() ) ? 1 : 0;
  }

  public void onShow( int index )
  {
    super.onShow( index );
    MenuStack menuStack = (MenuStack)this.engine;
    // This menu is registered with the timer; choices 0, 1 and 2 cancel the timer with the same
    // object.
    menuStack.scheduleTimer( selectedIndex, this );

    // Reset on each showing, so a close without a choice applies state again.
    settingsUsed = false;
  }

  public void onClose()
  {
    DebugLog.log( 2, "ResumeDiscMenu - onClose - settingsUsed" );

    // A close with no choice applies state with no playback start and no playlist reload, as
    // choice 2 does.
    if( !settingsUsed )
    {
      this.engine.getTracker().logWithValue( "Resume Menu", "Skipped Trailers" );
      applyResumeState( false, false );
    }

    super.onClose();
  }

  /**
   * Handles menu choice: applies resume state, plays/transitions, or closes.
   */
  public void onItemSelected( int selectedIndex )
  {
    // Set first so that an onClose after the selection does not apply state a second time.
    settingsUsed = true;

    switch( selectedIndex )
    {
    case 0:
    {
      MenuStack menuStack = (MenuStack)this.engine;
      menuStack.cancelTimer( this );

      ( (MenuScreen)this.engine ).resetFocus();

      this.engine.getTracker().logWithValue( "Resume Menu", "Selected Menu" );

      // State is applied before the mode is chosen, with no start time but with a playlist reload.
      // The coding checks below read the flag applyResumeState has just set.
      applyResumeState( false, true );

      if( this.engine.isInternationalDisc() || this.engine.isRegionalDisc() )
      {
        if( !this.engine.isMenuLanguageSet() )
        {
          // The default is 1 on a title launch and 0 otherwise. It is stored with setReturnMode
          // before mode 49 is set.
          int menuModeDefault = ( this.engine.isTitleLaunch() ? 1 : 0 );

          // This test recurs in every branch. When coding is unsupported and the coding flag is
          // set, the return-to-title flag is set and mode 8 replaces the normal mode.
          if( !CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged() )
          {
            UniversalReservedGprs.setReturnToTitle( true );
            menuModeDefault = 8;
          }

          UniversalReservedGprs.setReturnMode( menuModeDefault );
          ( (MenuScreen)this.engine ).setMode( 49 );
        }
        else if( this.engine.isTitleLaunch() )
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
          // Outside a title launch the return-to-title flag is set to false, unlike the
          // title-launch branch above.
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
        if( this.engine.isTitleLaunch() || this.engine.isBonusLaunch() )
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
      menuStack.cancelTimer( this );

      // Resume applies state with the saved start time and a playlist reload before focus is
      // reset.
      applyResumeState( true, true );

      ( (MenuScreen)this.engine ).resetFocus();

      this.engine.getTracker().logWithValue( "Resume Menu", "Selected Resume" );

      // Playback continues directly unless the disc is international or regional with no menu
      // language set; that case goes to mode 49 with return mode 1, or 8.
      if( !( this.engine.isInternationalDisc() || this.engine.isRegionalDisc() ) || this.engine.isMenuLanguageSet() )
      {
        if( this.engine.hasPlayAllMenu() )
        {
          // When the pause register is set, play-all resumes through the paused variant.
          if( UniversalReservedGprs.isPaused() )
          {
            this.engine.resumeAllPaused();
          }
          else
          {
            this.engine.resumeAll();
          }
        }
        else if( this.engine.isTitleLaunch() )
        {
          // The title-launch flag is cleared so later logic treats this as a normal playback.
          this.engine.setTitleLaunch( false );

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
        else if( this.engine.isBonusLaunch() )
        {
          // getMaxVolume() must be a valid index into AudioState.playedFlags.
          AudioState.playedFlags[( (MenuScreen)this.engine ).getMaxVolume()] = false;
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
      menuStack.cancelTimer( this );

      ( (MenuScreen)this.engine ).resetFocus();

      this.engine.getTracker().logWithValue( "Resume Menu", "Selected Close" );

      // Close applies state without playback or reload and sets no mode.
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
    // With a variant active and focus on 1, left jumps to 2 instead of calling selectPrevious; in
    // every other case it moves normally.
    if( ! ( engine.isTitleLaunch() || engine.isBonusLaunch() ) || getFocusedIndex() != 1 )
    {
      selectPrevious();
    }
    else
    {
      setFocus( 2 );
    }
  }

  /**
   * Handles right navigation; from choice 2 it jumps to choice 1 while a variant is active.
   */
  protected void onRight()
  {
    // This mirrors onLeft: with a variant active and focus on 2, right jumps to 1 instead of
    // calling selectNext.
    if( ! ( engine.isTitleLaunch() || engine.isBonusLaunch() ) || getFocusedIndex() != 2 )
    {
      selectNext();
    }
    else
    {
      setFocus( 1 );
    }
  }

  // Applies resume state values to player (audio, subs, modes, menus).
  protected void applyResumeState( boolean startPlayback, boolean reloadPlaylists )
  {
    // Local resume restores the top menu, speed, start time, angles and per-angle playback modes.
    // The other branch restores speed, start time, language, audio and one playback mode.
    if( ResumeState.isLocalResume() )
    {
      UniversalReservedGprs.setTopMenu( ResumeState.getLocalTopMenu() );

      if( !startPlayback )
      {
        // Without playback start, a paused register forces speed 0; otherwise the saved speed is
        // used.
        UniversalReservedGprs.setSpeed( UniversalReservedGprs.isPaused() ? 0 : ResumeState.getSpeed() );
      }
      else
      {
        UniversalReservedGprs.setSpeed( ResumeState.getSpeed() );
      }

      // The start-time change is wrapped in beginUpdate and endUpdate; -1 is passed when playback
      // is not starting.
      this.engine.getController().beginUpdate();
      this.engine.getController().getActivePlayer().setStartTime( startPlayback ? ResumeState.getResumeTime() : -1 );
      this.engine.getController().endUpdate();

      // Segment numbers are stored as a list where each one ends with a dot.
      String moviePlaylists = ResumeState.getAngles();

      // The list needs at least getAngleCount() dot-terminated integers, or substring or
      // parseInt throws. With "3.7.12." and a count of 3, segments 0 to 2 get 3, 7 and 12.
      for( int i = 0; i < PlaybackEngine.getAngleCount(); i++ )
      {
        int pos = moviePlaylists.indexOf( "." );

        int movieSegment = Integer.parseInt( moviePlaylists.substring( 0, pos ) );

        ( (AudioState)( (MenuScreen)this.engine ).getPlayer() ).setAngle( i, movieSegment );

        moviePlaylists = moviePlaylists.substring( pos + 1 );

        // The playback mode is written once per angle index, using the same saved mode each time.
        UniversalReservedGprs.setPlaybackMode( ResumeState.getPlaybackMode(), i );
      }
    }
    else
    {
      ( (MenuScreen)this.engine ).setSpeed( ResumeState.getSpeed() );
      // This branch sets the start time without the beginUpdate and endUpdate wrapper used above.
      this.engine.getController().getActivePlayer().setStartTime( startPlayback ? ResumeState.getResumeTime() : -1 );
      if( this.engine.isRegionalDisc() || this.engine.isInternationalDisc() )
      {
        this.engine.getController().setLanguage( this.engine.toLanguage( ResumeState.getMenuLanguage() ) );
      }
      else
      {
        // A domestic disc sets the controller's language to the language it already reports.
        this.engine.getController().setLanguage( this.engine.getController().getLanguage() );
      }

      int index = StreamSelector.findAudioIndexByCodingAndNumber( this.engine.getController().getActivePlayer().getItem().getAudioStreams(),
          ResumeState.getAudioLanguage(), ResumeState.getAudioUse(), ResumeState.getAudioType(),
          ResumeState.getAudioCommNumber() );

      this.engine.getController().getActivePlayer().setAudioStream( index );

      DebugLog.log( 2, "new audio Language= " + ResumeState.getAudioLanguage() );
      DebugLog.log( 2, "new audio Type= " + ResumeState.getAudioType() );
      DebugLog.log( 2, "new audio Use= " + ResumeState.getAudioUse() );
      DebugLog.log( 2, "new audio comm number= " + ResumeState.getAudioCommNumber() );
      DebugLog.log( 2, "new audio= " + index );

      UniversalReservedGprs.setPlaybackMode( ResumeState.getPlaybackMode(), ResumeState.getSpeed() );
    }

    //subtitle info
    int index = StreamSelector.findStreamIndexByNumber( this.engine.getController().getActivePlayer().getItem().getSubtitleStreams(),
        ResumeState.getSubtitleLanguage(), ResumeState.getSubtitleType(), ResumeState.getSubtitleUse(),
        ResumeState.getSubtitleCommNumber() );

    DebugLog.log( 2, "new subtitle Language= " + ResumeState.getSubtitleLanguage() );
    DebugLog.log( 2, "new subtitle Type= " + ResumeState.getSubtitleType() );
    DebugLog.log( 2, "new subtitle Use= " + ResumeState.getSubtitleUse() );
    DebugLog.log( 2, "new subtitle comm number= " + ResumeState.getSubtitleCommNumber() );
    DebugLog.log( 2, "new subtitle= " + index );

    // Only an index from 1 to the number of subtitle streams counts as on. With 3 streams, index 0
    // gives stream 1 with subtitles hidden; index 2 gives stream 2, shown only if the saved flag
    // is set.
    boolean subtitleOn = ( index > 0 && index <= this.engine.getController().getActivePlayer().getItem().getSubtitleStreams().length );

    DebugLog.log( 2, "new subtitleOn= " + subtitleOn );
    DebugLog.log( 2, "new ResumeDiscDatabase.getFeatureSubsShowing()= " + ResumeState.getFeatureSubsShowing() );

    this.engine.getController().getActivePlayer().setSubtitleStream( ( subtitleOn ? index : 1 ) );
    this.engine.getController().getActivePlayer().setSubtitlesShowing( ResumeState.getFeatureSubsShowing() && subtitleOn );

    // The subtitle selection is applied only after both the stream and the showing flag have been
    // set.
    SubtitleController.getInstance().apply( StreamSelector.fillSelection( this.engine.getController().getActivePlayer() ) );

    //load default trailer mode
    UniversalReservedGprs.setPictureInPicture( startPlayback && ResumeState.isPictureInPicture() );
    // When secondary video is disabled in the register, -1 is passed instead of the saved stream.
    this.engine.setSecondaryVideoStream( ( UniversalReservedGprs.isSecondaryVideoEnabled() ? ResumeState.getSecondaryVideoStream() : -1 ) );

    // disc menu
    this.engine.setSecondaryVideoLayout( ResumeState.getSecondaryVideoLayout() );

    // Because togglePlaylistRepeat flips the setting, it is called only when the saved and current
    // values differ.
    if( !this.engine.isInternationalDisc() )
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
      // On an international disc playlist repeat is always turned off. Chapter repeat is forced
      // off on a US player and otherwise matched to the saved value.
      if( UniversalReservedGprs.isPlaylistRepeat() )
      {
        UniversalReservedGprs.togglePlaylistRepeat();
      }
      if( this.engine.isUsPlayer() )
      {
        UniversalReservedGprs.setChapterRepeat( false );
      }
      else if( ResumeState.isChapterRepeat() != UniversalReservedGprs.isChapterRepeat() )
      {
        UniversalReservedGprs.setChapterRepeat( ResumeState.isChapterRepeat() );
      }
    }

    // The subtitle controller is reset after the selection above has been applied, and only when
    // playback starts.
    if( startPlayback )
    {
      SubtitleController.getInstance().reset();
    }

    // A domestic player resuming to a non-domestic menu language falls back to the primary language's menu.
    if( this.engine.isUsPlayer() && this.engine.isDomesticContent()
        && !this.engine.toLanguage( ResumeState.getMenuLanguage() ).equals( Language.ENGLISH )
        && !this.engine.toLanguage( ResumeState.getMenuLanguage() ).equals( Language.ENGLISH_US )
        && !this.engine.toLanguage( ResumeState.getMenuLanguage() ).equals( Language.ENGLISH_UK ) )
    {
      DebugLog.log( 2, "ResumeDiscMenu US player resuming to Domestic with INTL menu language - setTopMenu to " + ResumeState.getMenuLanguage() );
      UniversalReservedGprs.setTopMenu( this.engine.getLanguageCode( Language.ENGLISH ) );
      DebugLog.log( 2, "ResumeDiscMenu US player resuming to Domestic with INTL menu language - setTopMenu to " + UniversalReservedGprs.getTopMenuLanguage() );
    }
    else
    {
      DebugLog.log( 2, "ResumeDiscMenu - setTopMenu to " + ResumeState.getMenuLanguage() );
      UniversalReservedGprs.setTopMenu( ResumeState.getMenuLanguage() );
    }

    // Playlists are rebuilt only when the caller asks and the disc is regional or international.
    if( ( this.engine.isRegionalDisc() ||
          this.engine.isInternationalDisc() ) && reloadPlaylists )
    {
      PlaylistController.setupMainPlaylists();
    }

    // This flag is written last. onItemSelected checks it after calling this method, so it sees
    // the saved value.
    if( ResumeState.isCodingChanged() != UniversalReservedGprs.isCodingChanged() )
    {
      UniversalReservedGprs.setCodingChanged( ResumeState.isCodingChanged() );
    }
  }

  public void onIdleTimeout()
  {
    // Only acts when this menu is the first button. It marks settings as used so that a later
    // onClose does not apply state again.
    if( ( (MenuScreen)engine ).getFirstButton() == this )
    {
      settingsUsed = true;
      engine.getTracker().logWithValue( "Resume Menu", "Menu Timed Out" );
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

    // Both parameters are ignored. With no choices item 0 is returned; otherwise the saved menu
    // language is matched first, then English, then item 0.
    if( choices == null || choices.isEmpty() )
    {
      return menuItems[0];
    }
    else
    {
      index = choices.indexOf( this.engine.toLanguage( ResumeState.getMenuLanguage() ) );
    }

    // menuItems must line up with choices by index. With choices [French, English] and a saved
    // German menu language, index is -1 and the English index 1 selects menuItems[1].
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
  public boolean isModal()
  {
    return false;
  }
}
