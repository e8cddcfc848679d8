/*
 * A leaf bookmark entry whose details hold the URL that the list opens.
 */
package unnamed;

public interface BookmarkItem extends BookmarkEntry {
    BookmarkDetails getItem();
}
