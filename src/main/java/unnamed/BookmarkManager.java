/*
 * Adapts the native bookmark model to the app's bookmark interface. The constructor registers a
 * readiness observer or runs it at once; once the model is set and loaded, tasks queued through
 * wrap run, and later wrap calls run immediately. Edits cast entries to node-backed types, apply
 * them to the model and then report them through the shared observer list. The root and unsorted
 * folders are read lazily from the model and cached, so they need the model to be set first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkModelObserver;
import com.opera.android.op.BookmarkNode;
import com.opera.android.op.Bookmarks;
import com.opera.android.op.BookmarksObserver;
import com.opera.android.op.OperaBookmarkUtils;
import com.opera.android.op.SuggestionProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BookmarkManager extends BookmarkModelBase {
    protected BookmarkModel model;
    BookmarkModelObserver modelObserver;
    BookmarksObserver readyObserver;
    private final TaskQueue pendingTasks = new TaskQueue();
    private final BookmarkObserverList observers = new BookmarkObserverList();
    private BookmarkNodeFolder rootFolder;
    private BookmarkNode unsortedFolder;

    public BookmarkManager() {
        readyObserver = new BookmarksReadyObserver(this);

        // If bookmarks are already ready, the observer runs synchronously here and may set the
        // model and drain queued tasks before the constructor returns.
        Bookmarks bookmarks = Bookmarks.GetInstance();
        if (bookmarks.IsReady()) {
            readyObserver.BookmarksIsReady();
        } else {
            bookmarks.AddObserver(readyObserver);
        }
    }

    // -2 keeps the current index
    protected static int resolveIndex(int index, int currentIndex) {
        // -1 passes through unchanged and any other value is used as given; for example
        // resolveIndex(-2, 5) gives 5 and resolveIndex(3, 5) gives 3.
        switch (index) {
            case -2:
                return currentIndex;
            case -1:
                return -1;
            default:
                return index;
        }
    }

    protected void migrateLegacyBookmarks(Context context) {
        SettingsManager2 settings = SettingsManager.getInstance();
        // The migration goes through wrap, so it waits for the model to load when it is not loaded
        // yet; the task itself sets the flag after importing.
        if (!settings.getBoolean("bream_bookmarks_migrated")) {
            wrap(new BookmarkMigrationTask(this, context, settings));
        }
    }

    @Override
    public void load(Context applicationContext) {
        migrateLegacyBookmarks(applicationContext);
        // The setup task runs on the background executor and does not wait for the model.
        ServiceLocator.getBackgroundExecutor().execute(
                new BookmarkSetupTask(this, applicationContext));
    }

    @Override
    public void reset() {
    }

    /**
     * Empties a folder by removing its children from the last index down, then deletes the folder
     * itself unless it is the user root, which is emptied but kept. Each child is reported with
     * this folder as its source, and the folder with the given source.
     */
    private void removeFolderTree(
            BookmarkNodeFolder node,
            BookmarkNodeFolder source,
            boolean notifyChange) {
        List<?> children = node.getChildren();
        for (int i = children.size() - 1; i >= 0; i--) {
            removeEntry((BookmarkNodeEntry) children.get(i), node, notifyChange);
        }
        if (!node.equals(rootFolder)) {
            node.delete(model);
            if (notifyChange) {
                observers.onItemRemoved(node, source);
            }
        }
    }

    /**
     * Folders recurse through removeFolderTree; other entries are deleted from the model and
     * reported only when notifyChange is set.
     */
    private void removeEntry(BookmarkNodeEntry item, BookmarkNodeFolder source, boolean notifyChange) {
        if (item instanceof BookmarkNodeFolder) {
            removeFolderTree((BookmarkNodeFolder) item, source, notifyChange);
        } else {
            item.delete(model);
            if (notifyChange) {
                observers.onItemRemoved(item, source);
            }
        }
    }

    @Override
    public Runnable wrap(Runnable task) {
        ThreadUtil.prepare();
        if (model != null && model.loaded()) {
            task.run();
            task = null;
        } else {
            pendingTasks.addTask(task);
        }
        return task;
    }

    @Override
    public void removeCallback(Runnable task) {
        ThreadUtil.prepare();
        pendingTasks.removeTask(task);
    }

    /**
     * Called by the readiness or model-load observer once the model is loaded; runs every task
     * queued by wrap.
     */
    final void onModelLoaded() {
        ThreadUtil.prepare();
        pendingTasks.run();
    }

    @Override
    public BookmarkFolder getRoot() {
        return getUserRootFolder();
    }

    /**
     * Cached after the first call; it reads the user root node from the model, so the model must
     * already be set.
     */
    public BookmarkNodeFolder getUserRootFolder() {
        if (rootFolder == null) {
            rootFolder = BookmarkNodeFolder.wrapRoot(OperaBookmarkUtils.GetUserRootNode(model));
        }
        return rootFolder;
    }

    public BookmarkNode getUnsortedFolder() {
        if (unsortedFolder == null) {
            unsortedFolder = OperaBookmarkUtils.GetUnsortedNode(model);
        }
        return unsortedFolder;
    }

    @Override
    public BookmarkEntry findChild(BookmarkEntry bookmark, BookmarkFolder source) {
        return insertBookmark(bookmark, source);
    }

    private void removeEntryFromTree(BookmarkNodeEntry item, boolean notifyChange) {
        removeEntry(item, item.getParentFolder(), notifyChange);
    }

    /**
     * Removes each given entry from its parent without per-item events, then sends one
     * onItemsAdded event for the whole collection with their shared parent; an empty collection
     * removes nothing and sends no event.
     */
    @Override
    public void refreshAll(Collection<BookmarkEntry> bookmarks) {
        BookmarkFolder source = null;
        for (BookmarkEntry entry : bookmarks) {
            checkBookmark(entry);
            source = resolveSourceFolder(source, entry);
            removeEntryFromTree((BookmarkNodeEntry) entry, false);
        }
        if (!bookmarks.isEmpty()) {
            observers.onItemsAdded(bookmarks, source);
        }
    }

    /**
     * Rejects null and any entry not backed by BookmarkNodeEntry, because the casts that follow need
     * that type.
     */
    private void checkBookmark(BookmarkEntry bookmark) {
        if (bookmark == null) {
            throw new NullPointerException("Bookmark must be not null");
        }
        if (!(bookmark instanceof BookmarkNodeEntry)) {
            throw new IllegalArgumentException(bookmark.getClass() + " is not supported");
        }
    }

    /**
     * Moves the stored node found by the entry's id, after copying any changed title or URL onto
     * it. Across folders it always moves and sends onItemMoved; within one folder it moves only
     * when the resolved index differs from the current one. For example, at index 3 with destIndex
     * -2, the index resolves to 3 and nothing moves.
     */
    @Override
    public void moveItemTo(BookmarkEntry entry, BookmarkFolder destination, int destIndex) {
        checkFolder(destination);

        BookmarkNodeEntry item = (BookmarkNodeEntry) findById(entry.getId());
        BookmarkNodeFolder source = item.getParentFolder();
        int sourceIndex = source.getChildren().indexOf(item);
        int adjustedDestinationIndex = resolveIndex(destIndex, sourceIndex);
        boolean moveToOtherFolder = !source.equals(destination);
        boolean moveToOtherLocation = sourceIndex >= 0 && sourceIndex != destIndex;
        // Syncing runs before the move, so the update event sent at the end reflects the new title
        // and URL.
        boolean updated = syncBookmark(entry, item);

        if (moveToOtherFolder) {
            ((BookmarkNodeFolder) destination).moveChild(model, item, adjustedDestinationIndex);
            observers.onItemMoved(item, source, destination);
        } else if (moveToOtherLocation && sourceIndex != adjustedDestinationIndex) {
            ((BookmarkNodeFolder) destination).moveChild(model, item, adjustedDestinationIndex);
            observers.onFolderChanged(destination);
        }

        if (updated) {
            observers.onItemUpdated(item, destination);
        }
    }

    @Override
    public void refreshItems(Collection<BookmarkEntry> bookmarks, BookmarkFolder destination) {
        checkFolder(destination);

        // Process the bookmarks in reverse order of their position in the source folder
        Collection<BookmarkEntry> orderedBookmarks = bookmarks;
        if (bookmarks.size() > 1) {
            // A fresh comparator is made for each call because it caches the child list of the
            // first folder it sees; entries at positions 0, 2 and 5 are appended in the order 5,
            // 2, 0.
            Comparator<BookmarkEntry> comparator =
                    Collections.reverseOrder(new BookmarkIndexComparator());
            List<BookmarkEntry> sortedBookmarkList = new ArrayList<>(bookmarks);
            Collections.sort(sortedBookmarkList, comparator);
            orderedBookmarks = sortedBookmarkList;
        }

        BookmarkFolder sourceFolder = null;
        BookmarkNodeFolder destFolder = (BookmarkNodeFolder) destination;
        for (BookmarkEntry bookmark : orderedBookmarks) {
            checkBookmark(bookmark);
            sourceFolder = resolveSourceFolder(sourceFolder, bookmark);
            destFolder.appendChild(model, (BookmarkNodeEntry) bookmark);
        }

        // The event carries the caller's collection, not the sorted copy, with the parent of the
        // first entry as its source.
        observers.onItemsMoved(bookmarks, sourceFolder, destination);
    }

    /**
     * The first call takes the entry's parent; later calls only assert that it matches, so with
     * assertions off a mixed collection is reported under the first parent.
     */
    private BookmarkFolder resolveSourceFolder(BookmarkFolder source, BookmarkEntry bookmark) {
        if (source == null) {
            source = bookmark.getParent();
        } else {
            assert source.equals(bookmark.getParent())
                    : "Bookmarks can only be moved/removed from one source folder to one destination folder";
        }
        return source;
    }

    /**
     * A null folder also fails the instanceof test and so gets IllegalArgumentException.
     */
    private void checkFolder(BookmarkFolder folder) {
        if (!(folder instanceof BookmarkNodeFolder)) {
            throw new IllegalArgumentException(folder + " is not supported");
        }
    }

    /**
     * Returns true when a title or URL was written to the node. Folders compare only titles; for
     * other entries orig must be a BookmarkItem and item a BookmarkUrlItem, or the casts throw.
     */
    private boolean syncBookmark(BookmarkEntry orig, BookmarkNodeEntry item) {
        boolean updated = false;

        if (!TextUtils.equals(item.getTitle(), orig.getTitle())) {
            item.rename(model, orig.getTitle());
            updated = true;
        }
        if (!item.isFolder()) {
            assert (orig instanceof BookmarkItem);
            BookmarkDetails currentOldBookmark = ((BookmarkUrlItem) item).getItem();
            BookmarkDetails itemOldBookmark = ((BookmarkItem) orig).getItem();
            if (!TextUtils.equals(currentOldBookmark.getUrl(), itemOldBookmark.getUrl())) {
                ((BookmarkUrlItem) item).setUrl(model, itemOldBookmark.getUrl());
                updated = true;
            }
        }

        return updated;
    }

    public BookmarkNodeEntry insertBookmark(BookmarkEntry bookmark,
            BookmarkFolder destination) {
        return insertBookmarkTree(bookmark, destination, true);
    }

    /**
     * Creates a new node in the destination for the entry and returns it. For a folder it makes a
     * subfolder and inserts the source children into it from the last index down. With
     * notifyChange, every entry created, nested ones included, is reported with the original entry
     * and its destination.
     */
    private BookmarkNodeEntry insertBookmarkTree(BookmarkEntry bookmark,
            BookmarkFolder destination, boolean notifyChange) {
        checkFolder(destination);
        assert BookmarkHelper.isUnsortedFolder(bookmark) || BookmarkHelper.isSpecialFolder(bookmark)
                : "Can't add existing bookmark";

        BookmarkNodeFolder destNode = (BookmarkNodeFolder) destination;
        BookmarkNodeEntry newItem;
        if (bookmark.isFolder()) {
            BookmarkFolder source = (BookmarkFolder) bookmark;
            BookmarkNodeFolder newFolder =
                    destNode.createSubfolder(model, source.getTitle());
            List<BookmarkEntry> children = source.getChildren();
            for (int i = children.size() - 1; i >= 0; i--) {
                insertBookmarkTree(children.get(i), newFolder, notifyChange);
            }
            newItem = newFolder;
        } else {
            BookmarkItem item = (BookmarkItem) bookmark;
            newItem = destNode.createBookmark(model, item.getTitle(), item.getItem());
        }

        if (notifyChange) {
            observers.onItemAdded(bookmark, destination);
        }
        return newItem;
    }

    @Override
    public void addObserver(BookmarkChangeListener listener) {
        observers.addObserver(listener);
    }

    @Override
    public void removeObserver(BookmarkChangeListener listener) {
        observers.removeObserver(listener);
    }

    public SuggestionProvider getSuggestionProvider() {
        return Bookmarks.GetInstance().GetSuggestionProvider();
    }

    @Override
    protected int getInsertIndex(BookmarkEntry bookmark, BookmarkFolder destination) {
        // Unless the destination is the user root, the base class picks the index. In the user root,
        // folders go to index 0 and other bookmarks go after the last real child.
        if (!destination.isUserRoot()) return super.getInsertIndex(bookmark, destination);
        // For example, a user root with four real children puts a new folder at index 0 and a new
        // bookmark at index 4.
        return bookmark.isFolder() ? 0 : ((BookmarkNodeFolder) destination).getRealChildCount();
    }
}
