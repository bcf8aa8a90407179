package unnamed;

import java.awt.Image;
import java.io.File;

/**
 * A single shared instance. The static regions are set when it is built.
 */
public class UControlGraphics {

	/** The single instance of UControlGraphics */
	private static UControlGraphics instance;

	/** The image holding data */
	private Image image;

	/** The flag indicating if we should load HDR images */
	private final boolean hdr;

	// ----- GRAPHICS REGIONS -----

	public static GraphicRegion emptyRegion;
	public static GraphicRegion iconGlowRegion;
	public static GraphicRegion nlControlRegion;
	public static GraphicRegion iconBotRegion;
	public static GraphicRegion brPtControlRegion;
	public static GraphicRegion iconBotBkgRegion;
	public static GraphicRegion enControlRegion;
	public static GraphicRegion iconTopRegion;
	public static GraphicRegion iconTopBkgRegion;
	public static GraphicRegion tmControlRegion;

	// ----- PATHS -----

	/** The path to the ucontrol resources */
	private static final String ucontrolPath = System.getProperty("bluray.vfs.root") +File.separator+"BDMV"+File.separator+"JAR"+File.separator+"00001";

	// ----- CONSTRUCTION -----

	/** Constructor */
	private UControlGraphics(boolean hdr) {
		this.hdr = hdr;
		// loadImage must run first, because createRegions passes the image field to every region.
		loadImage();
		createRegions();
		initReserved();
	}

	/** Returns the singleton instance */
	public static UControlGraphics getInstance(boolean hdr) {
		// The hdr flag only matters on the first call. Later calls return the existing instance
		// whatever they pass.
		if (instance == null) {
			instance = new UControlGraphics(hdr);
		}
		return instance;
	}

	/** Loads the image */
	public void load() throws InterruptedException {
		GraphicsUtil.loadImage(image);
	}

	/** Unloads the image */
	public void unload() {
		GraphicsUtil.unloadImage(image);
	}

	// ----- IMAGE LOADING -----

	/** Loads the image */
	private void loadImage() {

		// Stays empty for SDR, giving UControlComposite1.png. HDR gives
		// UControlComposite1_bt2020_HDR_clip1000.png.
		String s = "";

		File f = new File(ucontrolPath+File.separator);

		// Set s for HDR, to add to filename
		if (hdr) {
			s = "_bt2020_HDR_clip1000";
			DebugLog.log(4,"load HDR ucontrol graphics");
		} else {
			DebugLog.log(4,"load SDR ucontrol graphics");
		}

		// The base directory is set before getImage resolves the file name.
		GraphicsUtil.setImageDirectory(f);

		image = GraphicsUtil.getImage("UControlComposite1" + s + ".png");

	}

	// ----- REGIONS -----

	/** Sets up the regions on the image */
	private void createRegions() {

		emptyRegion = new GraphicRegion(image,"empty",0,0,0,0);

		iconGlowRegion = new GraphicRegion(image,"uc_inmovie_iconGlow",0,0,96,94);
		nlControlRegion = new GraphicRegion(image,"nl_uc_inmovie_control",0,102,199,22);
		iconBotRegion = new GraphicRegion(image,"uc_inmovie_iconBot",96,0,70,52);
		brPtControlRegion = new GraphicRegion(image,"brPT_uc_inmovie_control",0,124,161,21);
		iconBotBkgRegion = new GraphicRegion(image,"uc_inmovie_iconBotBkg",96,52,66,50);
		enControlRegion = new GraphicRegion(image,"en_uc_inmovie_control",0,145,142,22);
		iconTopRegion = new GraphicRegion(image,"uc_inmovie_iconTop",0,167,70,28);
		iconTopBkgRegion = new GraphicRegion(image,"uc_inmovie_iconTopBkg",70,167,66,24);
		tmControlRegion = new GraphicRegion(image, "uc_inmovie_control_tm",166,0,15,9);

	}

	/** No regions are reserved */
	private void initReserved() {

	}

}
