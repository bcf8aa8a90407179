package unnamed;

/**
 * Stands in for an action name that has no behaviour. onStart does nothing, and handleUnsupported
 * prints the name.
 */
public class UnsupportedActionHandler implements ActionHandler {
    private String actionName;

    public UnsupportedActionHandler(String name) {
        this.actionName = name;
    }

    public void onStart(EventListener listener) {
    }

    public void handleUnsupported(EventListener listener) {
        System.out.println("Unsupported Action Received: " + this.actionName);
    }

    public int getPriority() {
        return 1;
    }
}
