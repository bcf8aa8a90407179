/*
 * Base for pull-down menus tied to one controller, leaving layout and root creation to subclasses.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PullDownMenu
{
    protected ChildContainer pullDownGroup;
    private ArrayList buttons;
    private ArrayList extraButtons;
    private PullDownController owner;

    public PullDownMenu(PullDownController owner)
    {
        this.owner = owner;
        buttons = new ArrayList();
        extraButtons = new ArrayList();
        // Empty placeholder with no parent and zero size, so the field is not null until
        // loadPullDownGroup replaces it.
        pullDownGroup = new ChildContainer(null, 0, 0, 0, 0, 0);
    }

    public void loadPullDownGroup()
    {
        // Takes the child named pullDownGroup from skin widget 4; a ClassCastException results if
        // that child is not a ChildContainer.
        pullDownGroup = (ChildContainer)owner.getSkin().getWidget(4).find("pullDownGroup");
    }

    public abstract void layout();

    public abstract Overlay createRoot();
}
