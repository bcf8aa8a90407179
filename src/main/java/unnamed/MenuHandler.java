package unnamed;

/**
 * Menu callbacks; this interface also inherits the ErrorLogger methods.
 */
public interface MenuHandler extends ErrorLogger {
	
	void handleAction(StreamContext a);
	
	void handleKey(PlaybackStage a);
	
	void dispatch(PlaybackStage stage, ContentRange range);

}
