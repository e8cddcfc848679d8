/*
 * Adapts one favorites folder to a grid, with the children at positions 0 to childCount-1 and an
 * optional placeholder item after them. Items come from the folder, and views come from the
 * GridItemViewBinder given to setViewFactory, which must be set before the grid asks for views or
 * view types. Edits are routed through SavedPageManager instead of changing the folder directly.
 * While at least one FolderObserver is registered, the adapter listens to the folder and passes
 * its add, remove and move events to every observer, and passes item events as well when the
 * folder is the root folder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;
import java.util.List;

public class FavoritesAdapter extends BaseAdapter implements GridItemListener, FolderListener {
    /**
     * This is a raw list of FolderObserver, and whether it is empty decides whether the adapter is
     * listening to the folder.
     */
    private final List observers;
    private GridItemViewBinder viewFactory;
    private final FavoriteFolder folder;
    /**
     * It is created as a PlusButtonItem the first time it is shown and reused afterwards, so
     * isPlaceholder can compare by identity.
     */
    private GridItem placeholder;
    /**
     * It is set only by enablePlaceholder. Until then, showPlaceholder and hidePlaceholder do
     * nothing.
     */
    private boolean placeholderEnabled;
    /**
     * While this is true, getCount() is one higher than the child count.
     */
    private boolean placeholderShown;

    public FavoritesAdapter(Context context, GridItem _folder) {
        assert _folder instanceof FavoriteFolder;
        this.observers = new LinkedList();
        // When assertions are off, any other kind of GridItem fails here with ClassCastException.
        this.folder = (FavoriteFolder)_folder;
    }

    public FavoritesAdapter(Context context) {
        this(context, SavedPageManager.getInstance().getRootFolder());
    }

    public void setViewFactory(GridItemViewBinder _viewFactory) {
        this.viewFactory = _viewFactory;
    }

    public void addObserver(FolderObserver observer) {
        // The first observer attaches the adapter to the folder. Grid item events are subscribed
        // only for the root folder, so onGridItemEvent reaches observers only there.
        if (this.observers.isEmpty()) {
            this.folder.addListener((FolderListener) this);
            if (this.folder == SavedPageManager.getInstance().getRootFolder()) {
                this.folder.addListener((GridItemListener) this);
            }
        }

        // Duplicates are kept, so an observer added twice gets each event twice and must be
        // removed twice.
        this.observers.add(observer);
    }

    public void removeObserver(FolderObserver observer) {
        this.observers.remove(observer);
        // Removing the last observer undoes both listener registrations made in addObserver.
        if (this.observers.isEmpty()) {
            this.folder.removeListener((FolderListener) this);
            if (this.folder == SavedPageManager.getInstance().getRootFolder()) {
                this.folder.removeListener((GridItemListener) this);
            }
        }

    }

    public int getViewPosition(View view) {
        GridItem item = this.viewFactory.getItem(view);
        int position = 0;
        if (this.isPlaceholder(item)) {
            assert this.placeholderShown;

            // The placeholder always takes the last position. For example, with 5 children it is
            // at 5 and getCount() is 6.
            position = this.getCount() - 1;
        } else {
            position = this.folder.indexOf(item);
        }

        return position;
    }

    public boolean isSameFolder(FavoriteFolder _folder) {
        // This compares ids rather than identity, and it is false for null.
        return _folder != null && _folder.getId() == this.folder.getId();
    }

    public void swapItems(GridItem itemA, GridItem itemB) {
        SavedPageManager.getInstance().replaceItem(itemA, itemB);
    }

    public void moveItemToFolder(GridItem item, FavoriteFolder _folder) {
        // A null target means this adapter's own folder.
        SavedPageManager.getInstance().moveItemToFolder(item, _folder == null ? this.folder : _folder);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Dropping an item directly behind itself at the end of the list changes nothing.
        if (fromPosition != toPosition && (toPosition - 1 != fromPosition || toPosition != this.getCount())) {
            this.insertItemAt((GridItem)this.getItem(fromPosition), toPosition);
        }

    }

    public void insertItemAt(GridItem item, int position) {
        SavedPageManager.getInstance().insertItem(item, this.folder, position);
    }

    @Override
    public int getCount() {
        return this.folder.getChildCount() + this.getPlaceholderCount();
    }

    private int getPlaceholderCount() {
        return this.placeholderShown ? 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        GridItem item;
        // Any position equal to the child count is taken as the placeholder. The assert only
        // checks that a placeholder was created.
        if (this.isPlaceholderPosition(position)) {
            assert this.placeholder != null;

            item = this.placeholder;
        } else {
            item = this.folder.getChild(position);
        }

        return item;
    }

    private boolean isPlaceholderPosition(int position) {
        return position == this.folder.getChildCount();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the items themselves, which hasStableIds() declares stable.
        return ((GridItem)this.getItem(position)).getId();
    }

    @Override
    public int getViewTypeCount() {
        return this.viewFactory.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the item's GridItemViewType, so the binder's view type
        // count must cover every ordinal in use.
        return ((GridItem)this.getItem(position)).getViewType().ordinal();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return this.viewFactory.getView((GridItem)this.getItem(position), convertView, parent);
    }

    public void dispatchViewState(View view, ViewState state) {
        this.viewFactory.recycleView(view, state);
    }

    @Override
    public void onAdded(GridItem item) {
        for (FolderObserver observer : (List<FolderObserver>) this.observers) {
            // The index is looked up again in the folder, so observers get the item's current
            // position.
            observer.onFolderSizeChanged(this.folder, this.folder.indexOf(item));
        }

    }

    @Override
    public void onRemoved(GridItem item, int index) {
        for (FolderObserver observer : (List<FolderObserver>) this.observers) {
            observer.onChildRemoved(this.folder, item, index);
        }

    }

    @Override
    public void onGridItemEvent(GridItem item, GridItemEvent eventType) {
        for (FolderObserver observer : (List<FolderObserver>) this.observers) {
            observer.onFavoriteEvent(this.folder, item, eventType);
        }

    }

    @Override
    public void onMoved(GridItem item, int index) {
        for (FolderObserver observer : (List<FolderObserver>) this.observers) {
            observer.onChildMoved(this.folder, item, index);
        }

    }

    public void enablePlaceholder() {
        this.placeholderEnabled = true;
        this.showPlaceholder();
    }

    public void showPlaceholder() {
        // Each call notifies the grid, even when the placeholder was already shown.
        if (this.placeholderEnabled) {
            if (this.placeholder == null) {
                this.placeholder = new PlusButtonItem();
            }

            this.placeholderShown = true;
            this.notifyDataSetChanged();
        }

    }

    public void hidePlaceholder() {
        if (this.placeholderEnabled) {
            this.placeholderShown = false;
            this.notifyDataSetChanged();
        }

    }

    public boolean isPlaceholder(GridItem item) {
        return item != null && item == this.placeholder;
    }

    public void deleteFolder(FavoriteFolder _folder) {
        SavedPageManager.getInstance().removeFolder(_folder);
    }
}
