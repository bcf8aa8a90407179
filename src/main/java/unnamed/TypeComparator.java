package unnamed;

import java.util.Comparator;

/**
 * Orders players by their playlist's type code, lowest first. Elements must be MediaItemPlayer.
 */
final class TypeComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        return ((MediaItemPlayer) o1).getType() - ((MediaItemPlayer) o2).getType();
    }
}
