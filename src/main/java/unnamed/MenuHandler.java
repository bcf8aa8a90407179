/*
 * Error-logging handler that accepts actions, key stages and range dispatches.
 */
package unnamed;

public interface MenuHandler extends ErrorLogger {
	
	void handleAction(StreamContext a);
	
	void handleKey(BaseStreamTask a);
	
	void dispatch(BaseStreamTask stage, ContentRange range);

}
