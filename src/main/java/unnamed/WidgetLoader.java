/*
 * Reads widget settings from a properties file on the disc and uses them to build either a pop-in
 * or a default set of overlay screens on one ChildContainer layer. It also builds the graphics
 * set, ticker assets and navigator layout that go with that choice. The constructor runs
 * loadConfig before choosing the navigator, since popIn, x and y come from it; start and stop then
 * load and unload the graphics set and ticker assets. The parsed flags and accent colour are
 * static, so the last loadConfig run decides what other code reads.
 */
package unnamed;

import java.awt.Color;
import java.io.FileInputStream;
import java.util.Properties;

public class WidgetLoader
{

    /**
     * context must be set before loadConfig, which asks it for the alternate layout and the
     * display. The navigator gets the final x and y, after any fixed position has replaced the
     * file's values.
     */
    public WidgetLoader(AppContext appcontext, PlaylistHost rl, PlaybackEngine aplayer)
    {
        stage = appcontext;
        context = aplayer;
        loadConfig();
        if(!popIn)
            navigator = new CurveTableLayout(appcontext, rl, x, y);
        else
            navigator = new PopInLayout(appcontext, rl, x, y);
    }

    public void start()
        throws InterruptedException
    {
        // Works only after the constructor, since loadConfig creates both objects.
        controller.load();
        audio.load();
    }

    public void stop()
    {
        // Unloads in the reverse order of start and skips either object that was never made.
        if(audio != null)
            audio.unload();
        if(controller != null)
            controller.unload();
    }

    public void loadConfig()
    {
        // The first path is tried, then the second. If both fail, the first exception is printed
        // and parsing goes on over empty properties: x and y become 1920, every flag is off and
        // the colour is black.
        Properties prop = new Properties();
        try
        {
            prop.load(new FileInputStream(DiscInfo.getRootPath() + "/BDMV/JAR/89001/widget.properties"));
        }
        catch(Exception e)
        {
            try
            {
                prop.load(new FileInputStream(DiscInfo.getRootPath() + "/BDMV/JAR/89011/widget.properties"));
            }
            catch(Exception e2)
            {
                e.printStackTrace();
            }
        }
        x = NumberParser.parseInt(prop.getProperty("x"), 1920);
        y = NumberParser.parseInt(prop.getProperty("y"), 1920);
        popIn = 1 == NumberParser.parseInt(prop.getProperty("popIn"), 0);
        boolean useCoords = 1 == NumberParser.parseInt(prop.getProperty("useCoords"), 0);
        int r = NumberParser.parseInt(prop.getProperty("color1"), 0);
        int g = NumberParser.parseInt(prop.getProperty("color2"), 0);
        int b = NumberParser.parseInt(prop.getProperty("color3"), 0);
        // new Color throws IllegalArgumentException when a component lies outside 0 to 255.
        accentColor = new Color(r, g, b);
        hideRightEdge = 1 == NumberParser.parseInt(prop.getProperty("hideRightEdge"), 0);
        noSounds = 1 == NumberParser.parseInt(prop.getProperty("noSounds"), 0);
        // Unless useCoords is 1, the file's x and y are replaced: the alternate layout gives 985,
        // 20, otherwise pop-in gives 110, 608 and the default layout 985, 60.
        if(!useCoords)
            if(context.isAlternateLayout())
            {
                x = 985;
                y = 20;
            } else
            if(popIn)
            {
                x = 110;
                y = 608;
            } else
            {
                x = 985;
                y = 60;
            }
        if(popIn)
        {
            controller = new PopInGraphicsSet(context.getDisplay());
            audio = new TickerPopinFonts(context.getDisplay());
            new PopInSetup().apply();
            // Built at x, y already, so setPosition below finds no change and children paint
            // unshifted; six arguments give priority 100 and order 141.
            layer = new ChildContainer(stage, x, y, 1920, 1080, 141);
            PopInGlobeScreen megaton = new PopInGlobeScreen(stage, layer, x, y);
            PopInPulldownScreen launch = new PopInPulldownScreen(stage, layer, x, y);
            // Slots 0 and 1 hold the same globe screen; getWidget indexes this five-entry array
            // directly.
            widgets = (new OverlayScreen[] {
                megaton, megaton, new BarGroupPanel(stage, layer), new FeedGroupScreen(stage, layer, x, y), launch
            });
            layer.setVisibleFlag(true);
            layer.setPosition(x, y);
        } else
        {
            controller = new DefaultGraphicsSet(context.getDisplay());
            audio = new TickerFontLoader(context.getDisplay());
            new DefaultSetup().apply();
            // Built at 950, 123 and then moved to x, y, which ChildContainer keeps as an offset
            // from its origin: at 985, 60 children paint shifted by 35, -63.
            layer = new ChildContainer(stage, 950, 123, 1035, 500, 141);
            GlobeScreen globe = new GlobeScreen(stage, layer, context);
            PulldownScreen pulldown = new PulldownScreen(stage, layer);
            widgets = (new OverlayScreen[] {
                globe, globe, new BarScreen(stage, layer), new FeedOverlay(stage, layer), pulldown
            });
            layer.setVisibleFlag(true);
            layer.setPosition(x, y);
        }
    }

    public OverlayScreen getWidget(int type)
    {
        return widgets[type];
    }

    public CurveTable getNavigator()
    {
        return navigator;
    }

    public void applyWidgets()
    {
        // The navigator sees the widgets only once this has run.
        navigator.setWidgets(widgets);
    }

    public void startNavigator()
    {
        navigator.start();
    }

    public void setLayerVisible(boolean flag)
    {
        layer.setVisibleFlag(flag);
    }

    public static boolean popIn = false;
    public static Color accentColor = Color.black;
    public static boolean hideRightEdge;
    public static boolean noSounds;
    private PlaybackEngine context;
    private AppContext stage;
    public OverlayScreen widgets[];
    private BaseGraphicsSet controller;
    private TickerAssets audio;
    private CurveTable navigator;
    private ChildContainer layer;
    private int x;
    private int y;
}
