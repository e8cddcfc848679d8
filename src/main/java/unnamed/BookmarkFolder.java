/*
 * A bookmark entry that has children and can report being the user root.
 */
package unnamed;

import java.util.List;

public interface BookmarkFolder extends BookmarkEntry {
    List getChildren();

    boolean isUserRoot();
}
