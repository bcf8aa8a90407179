/*
 * Builds the UI assets and sidecar support, applies the safe area, and sets the shared glyph
 * geometry. It then creates a fixed table of screens that getHandler looks up by position.
 * startModules must run before stopModules, because stopModules uses the module that startModules
 * creates.
 */
package unnamed;

public class ModuleRegistry implements MenuLayout {
  private AppContext host;
  private PlaybackEngine context;
  private UiAssets keys;
  private SidecarSupport sidecarSupport;
  private PlayerModule activeModule;
  private Screen[] handlers;
  private ScreenState currentHandler;

  public ModuleRegistry(final AppContext host, PlaybackEngine context) {
    this.host = host;
    this.context = context;
    this.keys = new UiAssets();
    this.sidecarSupport = new SidecarSupport(context);
    SafeArea safeArea = new SafeArea();
    safeArea.apply();
    // The arc and tab glyphs are configured once from static UiAssets values, before any screen in
    // the table is created.
    ArcGlyph.configure(
        UiAssets.globalsArc,
        UiAssets.globalsSlant,
        UiAssets.globalsArcRect.getSize(),
        UiAssets.globalsArcRect,
        UiAssets.globalsTabEnd);
    TabGlyph.configure(
        UiAssets.globalsTabStart,
        UiAssets.globalsSlant,
        UiAssets.globalsArcRect.getSize(),
        UiAssets.globalsArcRect);
    // One status bar instance is shared: it fills slot 5 and is also passed to the status and
    // chapter menu screens.
    StatusBar statusBar = new StatusBar(host, context.getTheme(), context.getLayout());
    // Array position is the getHandler index: 0 is MainScreen and 13 is SettingsScreen. An index
    // outside 0 to 13 throws ArrayIndexOutOfBoundsException.
    this.handlers =
        new Screen[] {
            new MainScreen(host),
            new PopupScreen(host),
            new OverlayScreen(host),
            new PlayerScreen(host, context),
            new InfoScreen(host),
            statusBar,
            new StatusScreen(host, statusBar, context.getTheme()),
            new ChapterMenuScreen(host, statusBar),
            new DashboardScreen(host),
            new ExtrasMenuScreen(host, context),
            new SubtitlesScreen(host, context),
            new AudioScreen(host, context),
            new HelpScreen(host),
            new SettingsScreen(host, context)
        };
  }

  /**
   * Loads images, starts sidecar support, then creates and starts the sound defaults module, and
   * clears the current handler.
   */
  public void startModules() throws InterruptedException {
    this.keys.loadImages();
    this.sidecarSupport.start();
    this.activeModule = new SoundDefaults();
    this.activeModule.start();
    this.currentHandler = null;
  }

  public void stopModules() {
    this.activeModule.stop();
    this.keys.unloadImages();
    this.sidecarSupport.stop();
  }

  public AppContext getHost() {
    return this.host;
  }

  public Screen getHandler(int objectIndex) {
    return this.handlers[objectIndex];
  }

  public ScreenState getCurrentHandler() {
    return this.currentHandler;
  }

  /**
   * Returns null for every index.
   */
  public ScreenState getHandlerAt(int i) {
    return null;
  }

  public CommandSession createCommandSession(Screen origin, int sessionId) {
    return new BasicCommandSession(this.host, origin, sessionId);
  }
}
