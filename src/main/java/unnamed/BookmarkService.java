/*
 * Interface for the bookmark store: lookup by id or within a parent, loading from a Context, root
 * access, change observers, moves and refreshes. Callers deal only in BookmarkEntry and
 * BookmarkFolder.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;

public interface BookmarkService {
    BookmarkEntry findById(long id);
    BookmarkEntry findChild(BookmarkEntry item, BookmarkFolder parent);
    BookmarkFolder resolveFolder(BookmarkFolder folder, BookmarkFolder targetParent);
    BookmarkItem resolveItem(BookmarkItem item, BookmarkFolder targetParent);

    /**
     * The returned runnable is the handle to pass to removeCallback.
     */
    Runnable wrap(Runnable runnable);
    void load(Context context);
    BookmarkFolder getRoot();
    void removeCallback(Runnable runnable);
    /**
     * addObserver and removeObserver take the same listener object, which pairs each registration
     * with its removal.
     */
    void addObserver(BookmarkChangeListener listener);
    void removeObserver(BookmarkChangeListener listener);

    void moveItem(BookmarkEntry item, BookmarkFolder dest);
    /**
     * moveItem passes index -2 when the item stays in the same folder.
     */
    void moveItemTo(BookmarkEntry item, BookmarkFolder dest, int index);
    void moveToIndex(BookmarkEntry item, int index);
    void refreshItems(Collection<BookmarkEntry> item, BookmarkFolder parent);
    void refreshAll(Collection<BookmarkEntry> item);
    void reset();
}
