/*
 * Getter-only view of a playable item: text fields such as title, code and path, start, end and
 * duration times, picture and audio figures, status flags and its source descriptor.
 */
package unnamed;

/**
 * Broad playout information described in a reusable interface.
 */
public interface MediaInfo {

	String getTitle();
	String getSubtitle();
	String getCode();
	String getKind();
	long getStartTime();
	long getEndTime();
	boolean isLive();
	boolean isHidden();
	boolean isLocked();
	SourceDescriptor getSource();
	int getWidth();
	int getHeight();
	int getDepth();
	int getRate();
	int getVolume();
	int getChannel();
	int getTrack();
	int getLayer();
	long getDuration();
	String getPath();
	String getDescription();
	String getTag();
	String getOwner();
	String getNote();
	int getIndex();
}
