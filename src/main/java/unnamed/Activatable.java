package unnamed;

/**
 * A menu told when it comes up over the playing title.
 */
public interface Activatable
{
    void onActivate();
}
