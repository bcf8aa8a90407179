/*
 * A menu that marks itself as no longer shown whenever it is hidden.
 */
package unnamed;

public class AutoResumeMenu extends MenuBase {

    public void onHide() {
        setShown(false);
    }
}
