package unnamed;

/**
 * An action of a dynamic menu: prepared, then applied to the menu's listener. Actions run in
 * order of priority.
 */
public interface Command {
    void prepare(EventListener listener);

    void apply(EventListener listener);

    int getPriority();
}
