/*
 * Base for anything shown in the favorites grid. It keeps a position, a parent folder, a drag
 * state that is reported to one state listener on change, and a list of event listeners that hear
 * about title, URL and thumbnail changes. bindView fills a grid cell's thumbnail and title from
 * the abstract getters that subclasses supply, and unbindView is the hook called when that binding
 * ends. postUpdate posts the item on the event bus, wrapped in a holder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class GridItem {

    /**
     * A raw list of GridItemListener; dispatchEvent casts each element back, so only listeners may
     * be added.
     */
    private final List listeners = new LinkedList();

    private FavoriteFolder parentFolder;
    private GridItemStateListener stateListener;
    private GridItemState state = GridItemState.DEFAULT;
    /**
     * Stays -1 until a position is assigned.
     */
    private int position = -1;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStateListener(GridItemStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setState(GridItemState state) {
        // Notifies only on an actual change, so setting the same state twice fires once.
        if (this.state != state) {
            this.state = state;
            notifyStateChanged();
        }
    }

    public GridItemState getState() {
        return state;
    }

    public void addListener(GridItemListener listener) {
        // Duplicates are checked only by assertion; with assertions off, a listener added twice
        // gets each event twice.
        assert !listeners.contains(listener);
        listeners.add(listener);
    }

    public void removeListener(GridItemListener listener) {
        // LinkedList.remove drops the first equal occurrence; a listener that is missing is caught
        // only by assertion.
        assert listeners.contains(listener);
        listeners.remove(listener);
    }

    public abstract long getId();

    public abstract String getTitle();

    public abstract void setTitle(String newTitle);

    public abstract String getUrl();

    public abstract String getThumbnailPath();

    public void postUpdate() {
        EventBus.post(new GridItemHolder(this));
    }

    // binds the view to the item.
    public void bindView(Context context, View view) {
        ThumbnailImageView source = (ThumbnailImageView) view.findViewById(R.id.grid_image);

        String thumbnailPath = getThumbnailPath();
        // Uses the thumbnail file when one exists and the placeholder resource otherwise, both
        // taken from the shared saved page manager.
        if (thumbnailPath != null) {
            source.setThumbnailSource(thumbnailPath, SavedPageManager.getInstance().getPlaceholderRes());
        } else {
            source.setThumbnailResource(SavedPageManager.getInstance().getPlaceholderRes());
        }

        source.setContentDescription(getTitle());

        // if the title is empty we display the url
        TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(TextUtils.isEmpty(getTitle()) ? UrlUtils.normalize(getUrl()) : getTitle());
    }

    /**
     * This callback is made when the view's
     * data binding is no longer relevant
     * to this class.
     * @param view view.
     */
    public void unbindView(View view) {}

    /**
     * Subclasses call these hooks to fan each change out to every registered listener.
     */
    void onTitleChanged() {
        dispatchEvent(this, GridItemEvent.TITLE_CHANGED);
    }

    void onUrlChanged() {
        dispatchEvent(this, GridItemEvent.URL_CHANGED);
    }

    void onThumbnailChanged() {
        dispatchEvent(this, GridItemEvent.THUMBNAIL_CHANGED);
    }

    public boolean isFolder() {
        return false;
    }

    abstract public boolean isSelectable();

    abstract public boolean isRemovable();

    abstract public boolean isEditable();

    abstract public GridItemViewType getViewType();

    public void setParentFolder(FavoriteFolder folder) {
        this.parentFolder = folder;
    }

    public FavoriteFolder getParentFolder() {
        return parentFolder;
    }

    private void notifyStateChanged() {
        if (stateListener != null) {
            stateListener.onStateChanged(this, state);
        }
    }

    /**
     * Items can be dragged by default; FolderGridItem overrides this to return false.
     */
    public boolean canDrag() {
        return true;
    }
    
    /**
     * Removal is delegated to the shared saved page manager.
     */
    public void remove() {
        SavedPageManager.getInstance().removeItem(this);
    }
    
    public boolean matchesQuery(String query) {
        // A null or empty query never matches; any other query is compared with the item's URL by
        // UrlUtils.sameUrl.
        return TextUtils.isEmpty(query) ? false : UrlUtils.sameUrl(query, getUrl());
    }
    
    /**
     * Walks the listeners in insertion order; a listener that adds or removes listeners during
     * dispatch makes the fail-fast iterator throw ConcurrentModificationException.
     */
    protected void dispatchEvent(GridItem item, GridItemEvent event) {
        Iterator iter = listeners.iterator();
        while (iter.hasNext()) {
            GridItemListener listener = (GridItemListener) iter.next();
            listener.onGridItemEvent(item, event);
        }
    }

}
