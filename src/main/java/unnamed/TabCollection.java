/*
 * Exposes a list of tabs and a check for a tab at an index.
 */
package unnamed;

import java.util.List;

public interface TabCollection {
    List getTabs();

    boolean isTabAt(int index);
}
