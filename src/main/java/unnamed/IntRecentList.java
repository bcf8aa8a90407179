package unnamed;

import java.util.ArrayList;

/**
 * List of distinct int values. addFirst(int value) puts a value that is not yet present at the
 * beginning of the list, so the most recently added value comes first.
 */
class IntRecentList {
  private ArrayList items = new ArrayList();

  public IntRecentList() {}

  public void addFirst(int item) {
    // A value already present is not moved to the front, so order reflects first insertion only.
    if (this.containsValue(item)) return;
    this.items.add(0, new Integer(item));
  }

  public void removeValue(int value) {
    int index = this.indexOfValue(value);
    if (index != -1) this.items.remove(index);
  }

  public boolean containsValue(int value) {
    return this.indexOfValue(value) != -1;
  }

  public int indexOfValue(int value) {
    for (int i = 0; i < this.items.size(); ++i) if (value == this.getAt(i)) return i;
    return -1;
  }

  public int getAt(int i) {
    // An index past the end yields -1 instead of throwing; a negative index still throws.
    return i >= this.items.size() ? -1 : ((Integer) this.items.get(i)).intValue();
  }
}
