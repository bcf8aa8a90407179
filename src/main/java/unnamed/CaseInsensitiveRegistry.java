/*
 * Tree node holding a plain child list plus a separate name-to-child map keyed by lowercased
 * names, so getChild finds a child regardless of letter case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Hashtable;

public class CaseInsensitiveRegistry {

	public void setChildren(ArrayList s) {
		children = s;
	}

	public ArrayList getChildren() {
		return children;
	}

	public void addChild(String s, CaseInsensitiveRegistry child) {
		if (childMap == null) {
			childMap = new Hashtable();
		}
		// The map is created on the first add; names differing only in case share one key, so the
		// later child replaces the earlier one.
		childMap.put(s.toLowerCase(), child);
	}

	/**
	 * Returns null when no child was ever added or when none matches the lowercased name.
	 */
	public CaseInsensitiveRegistry getChild(String s) {
		CaseInsensitiveRegistry entry = null;
		if (childMap != null) {
			entry = (CaseInsensitiveRegistry) childMap.get(s.toLowerCase());
		}
		return entry;
	}

	private ArrayList children;
	private Hashtable childMap;
}
