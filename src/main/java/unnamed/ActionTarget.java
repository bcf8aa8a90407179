package unnamed;

/**
 * A menu told when one of its items, or an item of a pop-up opened from it, is chosen.
 */
public interface ActionTarget
{
    public void onSelectAction();
}
