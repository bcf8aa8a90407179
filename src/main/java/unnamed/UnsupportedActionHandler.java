package unnamed;

/**
 * Stands in for an action name that has no behaviour. prepare does nothing, and apply prints the
 * name.
 */
public class UnsupportedActionHandler implements Command {
    private String actionName;

    public UnsupportedActionHandler(String name) {
        this.actionName = name;
    }

    public void prepare(EventListener listener) {
    }

    public void apply(EventListener listener) {
        System.out.println("Unsupported Action Received: " + this.actionName);
    }

    public int getPriority() {
        return 1;
    }
}
