/*
 * Command that writes one fixed value into one Blu-ray general-purpose register when applied;
 * prepare does nothing, and the priority is always 1.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class GprWriteCommand implements Command {

    private int register;
    private int value;

    public GprWriteCommand(int r, int v) {
        register = r;
        value = v;
    }

    public void prepare(EventListener eventlistener) {
    }

    public void apply(EventListener eventlistener) {
        RegisterAccess.getInstance().setGPR(register, value);
    }

    public int getPriority() {
        return 1;
    }
}
