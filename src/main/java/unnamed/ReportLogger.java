/*
 * Forwards codes with optional values to one of three EventTracker calls: events, values and
 * secondary entries. The tracker exists only if the feature flag was on at construction. Each log
 * call is also gated on the playback engine's reporting setting, checked at call time. Shorter
 * overloads fill missing values with null and the integer with -1.
 */
package unnamed;

public class ReportLogger implements EventReporter {
	private EventTracker logger;
	private PlaybackEngine settings;
	public ReportLogger(String application, String version, TrackerConfig m, PlaybackEngine settings) {
		// With tracking off, logger stays null, so every log method and flush does nothing.
		if (FeatureFlags.getInstance().isTrackingEnabled()) {
			logger = new EventTracker(application, version, m);
		}
		this.settings = settings;
	}
	public void logCode(String code, int s) {
		logFull(code, null, null, s);
	}
	
	public void logWithValue(String code, String value) {
		logFull(code, value, null, -1);
	}
	
	public void logFull(String code, String value, String value2, int s) {
		// The setting is read on every call, so reporting can be switched on or off while running.
		if (logger != null && settings.isReportingEnabled()) {
			this.logger.logEvent(code, value, value2, s);
		}
	}
	
	public void logMessage(String code) {
		logWithValueFull(code, null, null, -1);
	}
	
	public void logPair(String code, String value) {
		logWithValueFull(code, value, null, -1);
	}
	
	public void logTriple(String code, String value, String value2) {
		logWithValueFull(code, value, value2, -1);
	}
	
	public void logWithValueFull(String code, String value, String value2, int s) {
		if (logger != null && settings.isReportingEnabled()) {
			this.logger.logValue(code, value, value2, s);
		}
	}
	
	public void logSecondary(String code, String seconds) {
		this.logSecondaryFull(code, seconds, null, -1);
	}
	
	public void logCodeDetail(String code, String s, int i) {
		this.logSecondaryFull(code, s, null, i);
	}
	
	public void logSecondaryFull(String code, String value, String value2, int s) {
		if (logger != null && settings.isReportingEnabled()) {
			this.logger.logSecondary(code, value, value2, s);
		}
	}
	
	public void flush() {
		// Flushing ignores the reporting setting and depends only on the tracker having been
		// created.
		if (logger != null) {
			this.logger.flush();
		}
	}
}
