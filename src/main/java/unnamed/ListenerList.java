package unnamed;

import java.util.ArrayList;

public class ListenerList {

    /**
     * Stores objects in this object list.
     */
    private ArrayList listeners;
    
    /**
     * Creates an empty ListenerList object.
     */
    public ListenerList()
    {
        listeners = new ArrayList();
    }
    
    /**
     * Adds a listener to the listeners list.
     */
    public void addListener(Listener inListener)
    {
        // Duplicates are kept, so a listener added twice is stored twice.
        listeners.add(inListener);
    }
    
}
