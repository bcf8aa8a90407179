/*
 * Orders MediaItemPlayer objects by their item's priority, lowest first; other argument types fail
 * the cast.
 */
package unnamed;

import java.util.Comparator;

final class PriorityComparator
    implements Comparator {

    public int compare(Object o1, Object o2) {
        return ((MediaItemPlayer)o1).getItem().getPriority() - ((MediaItemPlayer)o2).getItem().getPriority();
    }

}
