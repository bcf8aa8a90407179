/*
 * A PlaybackEngine subclass that sets up one title. Most methods return fixed values: section
 * name, product code, a single "Theatrical" version, a 20-second timeout and a set of boolean
 * feature flags. createMenus builds the menu tree, creating each menu after the menu it takes as
 * parent, then links the menus through cells. The private style factories each build a display
 * element from getMenuState() plus two integer arguments, so they all depend on the base class's
 * menuLayout being set by the time createMenus runs.
 */
package title;

import unnamed.AudioState;
import unnamed.BackgroundFill;
import unnamed.BookmarkDashboard;
import unnamed.ButtonNavigator;
import unnamed.ChapterJumpCommand;
import unnamed.ChapterMenu;
import unnamed.ChaptersMenu;
import unnamed.DashboardMenu;
import unnamed.DefaultAudioState;
import unnamed.ExitAction;
import unnamed.FeaturePlaylistMenu;
import unnamed.InfoPanel;
import unnamed.Language;
import unnamed.MainMenuGraphics;
import unnamed.MenuAction;
import unnamed.MenuBase;
import unnamed.MenuLink;
import unnamed.MenuItem;
import unnamed.MenuLayout;
import unnamed.MenuOption;
import unnamed.MenuScreen;
import unnamed.ModuleRegistry;
import unnamed.PageNavigator;
import unnamed.PageSelector;
import unnamed.PlaybackEngine;
import unnamed.PlayAction;
import unnamed.PlaylistController;
import unnamed.ReservedGprMenu;
import unnamed.ResumeDiscMenu;
import unnamed.SceneAction;
import unnamed.ScreenController;
import unnamed.ScreenModel;
import unnamed.SetupEntry;
import unnamed.StartupMenu;
import unnamed.StreamSelector;
import unnamed.SubtitleAction;
import unnamed.SubtitleMenu;
import unnamed.TitleTable;
import unnamed.ThumbnailComponent;
import unnamed.ThumbnailGrid;
import unnamed.ThumbnailImages;

public class AfterXletUSA extends PlaybackEngine
{
   //---------------------------------------------------
   // Member Variables
   public MenuOption deletedScenesMenu;

   //---------------------------------------------------
   public String getSectionName()
   {
      return "After";
   }

   //---------------------------------------------------
   public String getProductCode()
   {
      return "UPB75";
   }

   //---------------------------------------------------
   public boolean isEnabledByDefault()
   {
      return true;
   }

   //---------------------------------------------------
   public boolean isOptional()
   {
      return false;
   }

   //---------------------------------------------------
   public boolean isOtherRegion()
   {
      // Any region code other than 73 counts as another region.
      return ((PlaybackEngine) this).getRegionCode() != 73;
   }

   //---------------------------------------------------
   public String[] getVersions()
   {
      return new String[] { "Theatrical" };
   }

   //---------------------------------------------------
   protected ScreenModel createModel()
   {
      // The model is built from this engine and the inherited appContext.
      return new ScreenController(this, appContext);
   }

   //---------------------------------------------------
   public String getWhatsNewId()
   {
      return "basic_whatsnew";
   }

   //---------------------------------------------------
   protected void createMenus()
   {
      // mainMenu is assigned first because the extras, setup and chapters menus below all read
      // super.mainMenu as their parent.
      super.mainMenu = new ReservedGprMenu(this, "MainMenu", createMainMenuStyle(),
            createSubMenuStyle());
      // The startup menu receives the current menuLayout through getMenuState and the argument 2.
      super.startupMenu = new StartupMenu(this, getMenuState(), 2);
      super.extrasMenu = new PageNavigator(this, "Extras Menu",
            super.mainMenu, createExtrasMenuStyle());
      // This menu is kept in a field of this class rather than the base, and must come after
      // extrasMenu, which is its parent.
      this.deletedScenesMenu = new PageNavigator(this, "Deleted Scenes Menu",
            super.extrasMenu, createDeletedScenesStyle());
      // This must come before the audio and subtitle menus, which take setupMenu as their parent.
      super.setupMenu = createSetupMenu();
      super.audioMenu = new ButtonNavigator(this, "Audio Menu",
            super.setupMenu, createAudioMenuStyle());
      super.subtitleMenu = new SubtitleMenu(this, "Subtitle Menu",
            super.setupMenu, createSubtitleMenuStyle());
      super.chaptersMenu = createChaptersMenu();
      super.dashboardMenu = new DashboardMenu(this, createProgressBar());
      // Cells are attached only once every menu exists, because each MenuLink holds a menu
      // reference. The casts that follow require mainMenu and extrasMenu to be PageNavigators, and
      // setupMenu to be both a PageNavigator and a FeaturePlaylistMenu, or they throw
      // ClassCastException. The final call registers resumeDiscMenu for events on the feature
      // index playlist.
      super.resumeDiscMenu = new ResumeDiscMenu(this, null, createInfoPanel());
      ((PageNavigator) super.mainMenu).setCells(new MenuAction[]
      { new PlayAction(this),
            new MenuLink(this, super.chaptersMenu, "Chapters Menu"),
            new MenuLink(this, super.setupMenu, "Setup Menu"),
            new MenuLink(this, super.extrasMenu, "Extras Menu") });
      ((PageNavigator) super.setupMenu).setCells(new MenuAction[]
      { new MenuLink(this, super.audioMenu, "Audio Menu"),
            new MenuLink(this, super.subtitleMenu, "Subtitle Menu"),
            new SetupEntry((FeaturePlaylistMenu) super.setupMenu),
            new ExitAction(this) });
      // Each audio entry is a ChapterJumpCommand built on audioMenu itself with the arguments 1
      // and 2.
      super.audioMenu.setCells(new MenuAction[]
      { new ChapterJumpCommand(this, super.audioMenu, 1),
            new ChapterJumpCommand(this, super.audioMenu, 2) });
      // The subtitle menu gets three SubtitleAction entries bound to it, with the arguments 1, 2
      // and -1 in that order.
      super.subtitleMenu.setCells(new MenuAction[]
      { new SubtitleAction(super.subtitleMenu, 1),
            new SubtitleAction(super.subtitleMenu, 2),
            new SubtitleAction(super.subtitleMenu, -1) });
      ((PageNavigator) super.extrasMenu).setCells(new MenuAction[]
      { new MenuLink(this, this.deletedScenesMenu, "Deleted Scenes Menu") });
      ((PageNavigator) this.deletedScenesMenu).setCells(new MenuAction[]
      { new SceneAction(this, 359), new SceneAction(this, 353),
            new SceneAction(this, 354), new SceneAction(this, 356),
            new SceneAction(this, 357) });
      ((MenuScreen) this).placeButton(super.mainMenu, 1, 2);
      ((MenuScreen) this).addButton(super.mainMenu);
      ((PlaybackEngine) this).getEventBus().register(
            PlaylistController.getFeatureIndexPlaylist(), super.resumeDiscMenu);
   }

   //---------------------------------------------------
   /**
    * createSetupMenu
    *
    * @return a new FeaturePlaylistMenu for setup
    */
   private FeaturePlaylistMenu createSetupMenu()
   {
      // The parent comes from super.mainMenu, so calling this before mainMenu is assigned would
      // pass null.
      return new FeaturePlaylistMenu(this, "SetupMenu", super.mainMenu,
            createSetupMenuStyle(), createSetupButtonStyle());
   }

   //---------------------------------------------------
   public AudioState createPlayer()
   {
      // The player is built over the static TitleTable.entries and a new StreamSelector on each
      // call.
      return new DefaultAudioState(this, TitleTable.entries,
            new StreamSelector());
   }

   //---------------------------------------------------
   public int getTimeoutSeconds()
   {
      return 20;
   }

   //---------------------------------------------------
   /**
    * getMenuState
    * @return Returns the menuLayout.
    */
   public MenuLayout getMenuState()
   {
      // Every style factory below reads this, so they all share the base class's menuLayout as it
      // stands at call time.
      return super.menuLayout;
   }

   //---------------------------------------------------
   protected MenuLayout createSpecialState(Language language)
   {
      // The language argument is not used, so every language gets the same ModuleRegistry.
      return new ModuleRegistry(appContext, this);
   }

   //---------------------------------------------------
   public boolean allowsPopup()
   {
      return false;
   }

   //---------------------------------------------------
   public boolean isResumable()
   {
      return true;
   }

   //---------------------------------------------------
   public boolean isProtected()
   {
      return false;
   }

   //---------------------------------------------------
   public boolean isForcedMenu()
   {
      return false;
   }

   //---------------------------------------------------
   public boolean hasCustomAudio()
   {
      return false;
   }
   
   //---------------------------------------------------
   public boolean isLocked()
   {
      return false;
   }
   
   //---------------------------------------------------
   public boolean hasChapterSkip()
   {
      return false;
   }

   //---------------------------------------------------
   public boolean isHidden()
   {
      return false;
   }

   //---------------------------------------------------
   public boolean showsLogo()
   {
      return true;
   }
   
   //---------------------------------------------------
   public boolean isRestricted()
   {
      return false;
   }

   //---------------------------------------------------
   /**
    * createMainMenuStyle
    *
    * @return the main menu style
    */
   private MenuBase createMainMenuStyle()
   {
      // The main and sub menu styles differ only in the third argument, 0 here and 1 in
      // createSubMenuStyle.
      return new MainMenuGraphics(this, this.getMenuState(), 0, 0);
   }

   //---------------------------------------------------
   /**
    * createSubMenuStyle
    *
    * @return the sub menu style
    */
   private MenuBase createSubMenuStyle()
   {
      return new MainMenuGraphics(this, this.getMenuState(), 1, 0);
   }

   //---------------------------------------------------
   /**
    * createExtrasMenuStyle
    *
    * @return the extra's menu style
    */
   private MenuBase createExtrasMenuStyle()
   {
      return new MenuBase(this, this.getMenuState(), 9, 1);
   }

   //---------------------------------------------------
   /**
    * createSetupMenuStyle
    *
    * @return the setup menu style
    */
   private MenuBase createSetupMenuStyle()
   {
      return new MenuBase(this, this.getMenuState(), 3, 1);
   }

   //---------------------------------------------------
   /**
    * createSetupButtonStyle
    *
    * @return the setup button style
    */
   private MenuBase createSetupButtonStyle()
   {
      return new MenuBase(this, this.getMenuState(), 4, 1);
   }

   //---------------------------------------------------
   /**
    * createAudioMenuStyle
    *
    * @return the audio menu style
    */
   private MenuBase createAudioMenuStyle()
   {
      return new MenuBase(this, this.getMenuState(), 11, 2);
   }

   //---------------------------------------------------
   /**
    * createSubtitleMenuStyle
    *
    * @return the subtitle menu style
    */
   private MenuBase createSubtitleMenuStyle()
   {
      return new MenuBase(this, this.getMenuState(), 10, 2);
   }

   //---------------------------------------------------
   /**
    * createChaptersMenu
    *
    * @return the ChaptersMenu
    */
   private ChaptersMenu createChaptersMenu()
   {
      // This passes super.mainMenu as parent, the background fill, the two thumbnail components
      // and false.
      return new ChaptersMenu(this, super.mainMenu,
            createBackgroundFill(), createThumbnailItems(), false);
   }

   //---------------------------------------------------
   /**
    * createBackgroundFill
    *
    * @return the Chapter's Grid Fill
    */
   private BackgroundFill createBackgroundFill()
   {
      return new BackgroundFill(this, this.getMenuState(), 5, 4, "bgFill");
   }

   //---------------------------------------------------
   /**
    * createThumbnailItems
    *
    * @return the Thumbnail Grid items
    */
   private ThumbnailComponent[] createThumbnailItems()
   {
      // The label grid comes first and the page selector second.
      return new ThumbnailComponent[] {
            new ThumbnailGrid(this, createThumbnailLabels()),
            new PageSelector(this, createThumbnailImages()) };
   }

   //---------------------------------------------------
   /**
    * createThumbnailLabels
    *
    * @return the thumbnail labels
    */
   private MenuItem createThumbnailLabels()
   {
      // Twenty label keys are listed in order from ss_thumb01Title to ss_thumb20Title.
      return new ChapterMenu(this, this.getMenuState(), 6, 10, new String[] {
            "ss_thumb01Title", "ss_thumb02Title", "ss_thumb03Title",
            "ss_thumb04Title", "ss_thumb05Title", "ss_thumb06Title",
            "ss_thumb07Title", "ss_thumb08Title", "ss_thumb09Title",
            "ss_thumb10Title", "ss_thumb11Title", "ss_thumb12Title",
            "ss_thumb13Title", "ss_thumb14Title", "ss_thumb15Title",
            "ss_thumb16Title", "ss_thumb17Title", "ss_thumb18Title",
            "ss_thumb19Title", "ss_thumb20Title", });
   }

   //---------------------------------------------------
   /**
    * createThumbnailImages
    *
    * @return the thumbnail Images
    */
   private MenuItem createThumbnailImages()
   {
      // The images element is created with the arguments 7 and -1.
      return new ThumbnailImages(this, this.getMenuState(), 7, -1);
   }

   //---------------------------------------------------
   /**
    * createProgressBar
    *
    * @return the DashboardMenu progressbar
    */
   private MenuItem createProgressBar()
   {
      // This element is handed to DashboardMenu as its progress bar in createMenus.
      return new BookmarkDashboard(this, this.getMenuState(), 8, 11);
   }

   //---------------------------------------------------
   /**
    * createInfoPanel
    *
    * @return the InfoPanel
    */
   private InfoPanel createInfoPanel()
   {
      // The info panel is given to ResumeDiscMenu in createMenus.
      return new InfoPanel(this, this.getMenuState(), 12, 8);
   }

   //---------------------------------------------------
   /**
    * createDeletedScenesStyle
    *
    * @return the deleted scenes menu style
    */
   private MenuBase createDeletedScenesStyle()
   {
      // This shares its last argument, 2, with the audio and subtitle styles.
      return new MenuBase(this, this.getMenuState(), 13, 2);
   }
}
