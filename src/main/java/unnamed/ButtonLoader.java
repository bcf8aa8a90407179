package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A dynamic menu as the server gives it: its actions, which run on a listener in order of
 * priority (the lowest first, and in the menu's order among equals), each prepared and then
 * applied.
 */
public class ButtonLoader
{
    private final ArrayList actions = new ArrayList();

    void add(Command action)
    {
        actions.add(action);
    }

    public void run(EventListener listener)
    {
        ArrayList ordered = new ArrayList(actions);
        Collections.sort(ordered, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                return ((Command) a).getPriority() - ((Command) b).getPriority();
            }
        });
        for (int i = 0; i < ordered.size(); i++)
        {
            Command action = (Command) ordered.get(i);
            action.prepare(listener);
            action.apply(listener);
        }
    }
}
