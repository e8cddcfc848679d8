/*
 * List adapter that shows the children of one bookmark folder as BookmarkListItem rows. The rows
 * are built lazily from the folder and rebuilt whenever a change callback touches that folder.
 * reload drops the rows but keeps them as pending, so the next getItems call rebuilds them from
 * the folder and copies checked marks onto matching rows, which keeps selections across refreshes.
 * Removal and restore go through RemovalBatch against the current rows. Header rows get a view
 * type of their own.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

abstract class BookmarkListAdapter extends BaseAdapter implements BookmarkChangeListener, UndoableAdapter {
    private BookmarkFolder folder;
    /**
     * Lazily built rows; null means the next access rebuilds them from folder.
     */
    private List items;
    /**
     * Rows from before the last reload, kept only to carry their checked marks over; cleared once
     * applied.
     */
    private List pending;

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    public void onUpdate() {
    }

    private static boolean equalSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    protected List childrenOf(BookmarkFolder folder) {
        // A null folder gives an empty list; otherwise wrapNodes turns the children into rows.
        return folder == null ? Collections.emptyList() : BookmarkHelper.wrapNodes(folder.getChildren());
    }

    public void setFolder(BookmarkFolder folder) {
        this.folder = folder;
        reload();
    }

    protected final List getItems() {
        if (items == null) {
            items = childrenOf(folder);
            restorePending();
        }
        return items;
    }

    private void restorePending() {
        if (pending != null) {
            for (Object o : pending) {
                BookmarkListItem item = (BookmarkListItem) o;
                if (item.isChecked()) {
                    // indexOf relies on BookmarkListItem.equals, which compares type and entry, so
                    // a freshly built row matches its earlier copy.
                    int i = items.indexOf(item);
                    if (i >= 0) {
                        ((BookmarkListItem) items.get(i)).setChecked(item.isChecked());
                    }
                }
            }
            pending = null;
        }
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    public BookmarkListItem getEntry(int position) {
        return (BookmarkListItem) getItems().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Headers use view type 1 and all other rows 0, which matches the count of 2 reported
        // below.
        return getEntry(position).type == BookmarkListItemType.HEADER ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when rows shift.
        return position;
    }

    @Override
    public void onItemMoved(BookmarkEntry child, BookmarkFolder from, BookmarkFolder to) {
        refreshIfAffected(from, to);
    }

    private boolean refreshIfAffected(BookmarkFolder from, BookmarkFolder to) {
        if (affects(from, to)) {
            reload();
            return true;
        }
        return false;
    }

    private boolean affects(BookmarkFolder from, BookmarkFolder to) {
        // Null-safe on both sides. When no folder is set, the null passed for an unused side
        // matches, so every such event reloads.
        return equalSafe(folder, from) || equalSafe(folder, to);
    }

    // Returns true if refreshed
    private boolean refreshCollection(Collection items, boolean entry) {
        if (containsAffected(items, entry)) {
            reload();
            return true;
        }
        return false;
    }

    /**
     * With entry false, an item counts when its parent is the shown folder or when it is the shown
     * folder itself; with entry true, only the second case counts.
     */
    private boolean containsAffected(Collection items, boolean entry) {
        for (Object o : items) {
            BookmarkEntry e = (BookmarkEntry) o;
            if (!entry && equalSafe(e.getParent(), folder)) {
                // Any of the given items is a child of the set folder
                return true;
            }
            if (equalSafe(e, folder)) {
                // Set folder is part of the given items
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemsMoved(Collection children, BookmarkFolder from, BookmarkFolder to) {
        // The folders are checked first, and the moved children only when neither folder matches.
        // For example, a move between two other folders still refreshes if the shown folder is
        // among the moved entries.
        if (!refreshIfAffected(from, to)) {
            refreshCollection(children, false);
        }
    }

    void reload() {
        // The current rows become pending before they are dropped, so restorePending can copy
        // checked marks onto the rebuilt list. notifyDataSetChanged makes the view call getItems
        // again.
        pending = items;
        items = null;
        notifyDataSetChanged();
    }

    @Override
    public void onItemAdded(BookmarkEntry child, BookmarkFolder parent) {
        refreshIfAffected(parent, null);
    }

    @Override
    public void onItemsAdded(Collection children, BookmarkFolder parent) {
        if (!refreshIfAffected(parent, null)) {
            refreshCollection(children, true);
        }
    }

    @Override
    public void onFolderChanged(BookmarkFolder folder) {
        refreshIfAffected(folder, null);
    }

    @Override
    public void onItemRemoved(BookmarkEntry item, BookmarkFolder parent) {
        refreshIfAffected(null, parent);
    }

    @Override
    public void onItemUpdated(BookmarkEntry item, BookmarkFolder parent) {
        // Updates in place without a rebuild, but only when rows are loaded and the parent is the
        // shown folder. ofItem builds a NORMAL row, so only a NORMAL row for the same entry
        // matches; the replacement keeps the old checked mark.
        if (equalSafe(folder, parent) && items != null) {
            BookmarkListItem childItem = BookmarkListItem.ofItem(item);
            int i = items.indexOf(childItem);
            if (i >= 0) {
                childItem.setChecked(((BookmarkListItem) items.get(i)).isChecked());
                items.set(i, childItem);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public RemovalBatch removeItems(Collection entries) {
        // getItems runs first so the batch works on loaded rows, and the view is told only when
        // something was removed.
        RemovalBatch batch = RemovalBatch.removeFrom(entries, getItems());
        if (!batch.isEmpty()) {
            notifyDataSetChanged();
        }
        return batch;
    }

    @Override
    public void restoreItems(RemovalBatch entries) {
        // restore reports whether any rows came back, and only then is the view notified.
        if (entries.restore(getItems())) {
            notifyDataSetChanged();
        }
    }

    public int indexOfItem(BookmarkListItem item) {
        return getItems().indexOf(item);
    }
}
