package unnamed;

import java.util.ArrayList;

/**
 * Reports the title's viewing events to the BD-Live server's stats service, each in a report of
 * its own (a StatsReporter) that names the application and its version; the reports of one run
 * share a session id. flush waits for the reports under way.
 */
public class EventTracker
{
    private final String application;
    private final String version;
    private final TrackerConfig config;
    private final String session = Long.toString(System.currentTimeMillis(), 36);
    private final ArrayList reports = new ArrayList();

    public EventTracker(String application, String version, TrackerConfig config)
    {
        this.application = application;
        this.version = version;
        this.config = config;
    }

    public void logEvent(String code, String value, String value2, int s)
    {
        report("event", code, value, value2, s);
    }

    public void logValue(String code, String value, String value2, int s)
    {
        report("value", code, value, value2, s);
    }

    public void logSecondary(String code, String value, String value2, int s)
    {
        report("secondary", code, value, value2, s);
    }

    /**
     * Values left null are left out of the report.
     */
    private synchronized void report(String kind, String code, String value, String value2, int s)
    {
        StringBuffer xml = new StringBuffer();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<api type=\"Stats\" typeId=\"50\" messageType=\"Request\">");
        xml.append("<stats type=\"Tracking\" typeId=\"10\" action=\"ReportStats\"");
        appendAttribute(xml, "application", application);
        appendAttribute(xml, "version", version);
        xml.append("><event");
        appendAttribute(xml, "kind", kind);
        appendAttribute(xml, "code", code);
        appendAttribute(xml, "value", value);
        appendAttribute(xml, "value2", value2);
        appendAttribute(xml, "number", String.valueOf(s));
        xml.append("/></stats></api>");
        StatsReporter reporter = new StatsReporter(this, config.getServiceUrl(), session, xml.toString(), config);
        reports.add(reporter);
        reporter.start();
    }

    private static void appendAttribute(StringBuffer xml, String name, String value)
    {
        if (value != null)
        {
            xml.append(' ').append(name).append("=\"").append(UserAccountService.escapeXml(value)).append('"');
        }
    }

    /**
     * Posts one report, under the session, to the stats service at url; the server's answer is
     * logged.
     */
    public void send(String url, String session, String report, TrackerConfig config) throws Exception
    {
        SoapService service = new SoapService(config.getSession());
        service.headers.set("Session-Id", session);
        service.post("xmlString=" + report, url, new ResponseReporter());
    }

    /**
     * Waits until each report under way is taken or has failed or timed out.
     */
    public synchronized void flush()
    {
        try
        {
            for (int i = 0; i < reports.size(); i++)
            {
                ((StatsReporter) reports.get(i)).awaitReport();
            }
            reports.clear();
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
