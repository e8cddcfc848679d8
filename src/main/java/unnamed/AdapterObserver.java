package unnamed;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Observer for the "checked" items of a BookmarkListAdapter.
 */
class AdapterObserver extends DataSetObserver {
    private BookmarkListAdapter adapter;

    private final List items = new ArrayList();

    /**
     * Set the adapter to observe.
     * 
     * @param adapter the adapter to observe
     */
    public void setAdapter(BookmarkListAdapter adapter) {
        // Unregister from the previous adapter first, so this observer is never attached to two
        // adapters. The new adapter must not be null.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(this);
    }

    /**
     * Use this to get the size of the checked items.
     *
     * @return number of checked items
     */
    public int getCount() {
        return items.size();
    }

    /**
     * Use this to determine if the checked item list is empty.
     *
     * @return true if nothing is checked, false if something is checked
     */
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Get an item back.
     *
     * @param index index of the item in the list
     * @return the item
     */
    public BookmarkListItem getItem(int index) {
        return (BookmarkListItem)items.get(index);
    }

    /**
     * Use this to get the checked items back.
     *
     * @return an unmodifiable list of the checked items
     */
    public List getItems() {
        return Collections.unmodifiableList(items);
    }

    /**
     * Add a new checked item.
     * 
     * @param item the item to add
     * @return true if the items was added, false otherwise
     */
    public boolean addItem(BookmarkListItem item) {
        // Callers must pass a checked item. The assert only runs when assertions are enabled.
        assert (item.isChecked());
        return items.add(item);
    }

    /**
     * Remove a checked item.
     * 
     * @param item the item to be removed
     * @return true if the item was removed
     */
    public boolean removeItem(BookmarkListItem item) {
        return items.remove(item);
    }

    /**
     * Use this to get the nodes of the checked items.
     *
     * @return the list built by BookmarkHelper from the checked items
     */
    public List getItemsCopy() {
        return BookmarkHelper.getNodes(items);
    }

    /** Empty the checked items list. */
    public void clearItems() {
        items.clear();
    }

    /** {@inheritDoc} */
    @Override
    public void onChanged() {
        super.onChanged();
        // Rebuilt on every change, so the list holds the adapter's checked items in adapter order
        // and drops items added by hand. Requires setAdapter to have been called first.
        items.clear();
        for (BookmarkListItem item: (List<BookmarkListItem>)adapter.getItems()) {
            if (item.isChecked()) {
                items.add(item);
            }
        }
    }
}
