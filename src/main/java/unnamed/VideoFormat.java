/*
 * Fixed set of video format constants identified by their labels; the private constructor limits
 * instances to the five constants shown. Equality and hashing both use the label, and toString
 * returns it.
 */
package unnamed;

public class VideoFormat {
	public static final VideoFormat HD = new VideoFormat("HD");
	public static final VideoFormat HD_3D = new VideoFormat("HD_3D");
	public static final VideoFormat SD_16_9 = new VideoFormat("SD 16:9");
	public static final VideoFormat SD_4_3 = new VideoFormat("SD 4:3");
	/** For a playlist entry that gives no format of its own. */
	public static final VideoFormat DEFAULT = new VideoFormat("DEFAULT");
	
	private final String label;

	private VideoFormat(String label) {
		this.label = label;
	}
      
	public boolean equals(Object other) {
		// Comparing labels keeps equals consistent with hashCode; a null argument fails instanceof
		// and gives false.
		return (other instanceof VideoFormat) && ((VideoFormat) other).label.equals(label);  
	}

	public int hashCode() {
		return label.hashCode();
	}
	
	public String toString() {
		return label;
	}
}
