/*
 * Common view of a bookmark or folder: its parent, title, id and a containment test.
 */
package unnamed;

public interface BookmarkEntry {
    BookmarkFolder getParent();

    String getTitle();

    boolean isFolder();

    long getId();

    boolean isIn(BookmarkFolder folder);
}
