/*
 * Command that selects a fixed index on the given listener when applied; prepare does nothing, and
 * the priority is always 1.
 */
package unnamed;

public class PriorityCommand implements Command {

    private int index;

    public PriorityCommand(int i) {
        index = i;
    }

    public void prepare(EventListener eventlistener) {
    }

    public void apply(EventListener eventlistener) {
        (eventlistener).onSelect(index);
    }

    public int getPriority() {
        return 1;
    }
}
