package unnamed;

/**
 * An event that a ReportInfo carries.
 */
public interface ReportEvent {
}
