package unnamed;

/**
 * A cell that can take focus and leads to another menu when chosen.
 */
public interface LinkButton
{
}
