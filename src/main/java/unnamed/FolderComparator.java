/*
 * Orders browsable items with folders before non-folders, and by String.compareTo on the name
 * within each group, so the order is case-sensitive.
 */
package unnamed;

import java.util.Comparator;

public class FolderComparator
    implements Comparator {

    public int compare(Object obj, Object obj1) {
        return compareItems((BrowsableItem) obj, (BrowsableItem) obj1);
    }

    private FolderComparator() {
    }

    /**
     * Returns a new instance on every call.
     */
    public static FolderComparator getInstance() {
        return new FolderComparator();
    }

    public int compareItems(BrowsableItem browsableitem, BrowsableItem browsableitem1) {
        String s = browsableitem.getName();
        String s1 = browsableitem1.getName();
        if (browsableitem.isFolder() != browsableitem1.isFolder())
            return !browsableitem.isFolder() ? 1 : -1;
        else
            return s.compareTo(s1);
    }
}
