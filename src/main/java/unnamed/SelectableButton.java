package unnamed;

/**
 * A cell that can take focus and acts in place when chosen.
 */
public interface SelectableButton
{
}
