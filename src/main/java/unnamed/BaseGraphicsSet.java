package unnamed;

import java.awt.Image;
import java.io.File;

/** Abstract base for classes that load an image and define GraphicRegions on it. */
public abstract class BaseGraphicsSet 
{	
	/** The image holding the graphics data */
	protected Image image;
	
	/**
	 * Assigned in the constructor before the init hooks run, so subclass hooks can read it. Fields
	 * a subclass sets in its own constructor are not yet assigned during those hooks.
	 */
	protected final boolean preload;
  	
	public static GraphicRegion sharedRegion;

	/** The path to the JAR directory 89001 */
	protected static final String primaryJarPath = System.getProperty("bluray.vfs.root") +File.separator+"BDMV"+File.separator+"JAR"+File.separator+"89001";
	protected static File primaryJarDir;  

	/** The path to the JAR directory 89011 */
	protected static final String secondaryJarPath = System.getProperty("bluray.vfs.root") +File.separator+"BDMV"+File.separator+"JAR"+File.separator+"89011";
	protected static File secondaryJarDir;    

	/** Constructor, runs the initialization steps of the subclass */
   public BaseGraphicsSet(boolean preload)
    {
    	this.preload = preload;
    	initImage();
    	initRegions();
    	initControls();
    }
   
    /** Loads the image */
    public void load() throws InterruptedException {
    	GraphicsUtil.loadImage(image);
    }
    
    /** Unloads the image */
    public void unload() {
    	GraphicsUtil.unloadImage(image);
    }
    
    /** Implemented by subclass to load the image */
    protected abstract void initImage();
    
    /** Implemented by subclass to define all image regions */
    protected abstract void initRegions();
    
    /** Implemented by subclass to set up the controls */
    protected abstract void initControls();
}
