/*
 * Creates and binds grid cell views for grid items and turns clicks and long clicks on them into
 * item actions. getView inflates a cell when none is reused, attaches a WeakViewItemListener tag
 * that links the view to its item and subscribes to that item's events, fills the cell, and sets
 * up click handling. recycleView undoes the tag binding and, for cells scrolled out of view, lets
 * the view type release the view. The tag under grid_view_data_tag_key is the link every lookup
 * depends on, so getItem works only on views bound by getView.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class GridItemViewBinder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Applied to every title in createView; the no-argument constructor passes 0.
     */
    private final int titleColor;
    private GridItemClickListener clickListener;

    public GridItemViewBinder() {
        this(0);
    }

    public GridItemViewBinder(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setClickListener(GridItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onItemAction(GridItemClickType.CLICK, view, getItem(view));
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (clickListener != null) {
            clickListener.onItemAction(GridItemClickType.LONG_CLICK, view, getItem(view));
        }
        // Consumes the long click only when a listener exists, so without one the default
        // long-press handling goes on.
        return clickListener != null;
    }

    private WeakViewItemListener getTag(View view) {
        return (WeakViewItemListener) view.getTag(R.id.grid_view_data_tag_key);
    }

    public GridItem getItem(View view) {
        // Throws NullPointerException for a view without a binding tag, such as one already
        // recycled.
        return getTag(view).item;
    }

    public int getViewTypeCount() {
        return GridItemViewType.values().length;
    }

    public View getView(GridItem item, View view, ViewGroup parent) {
        GridItemViewType viewType = item.getViewType();

        // A null view means there is nothing to reuse; a non-null one is rebound in place, and
        // bindTag drops its old item subscription.
        if (view == null) {
            view = createView(parent.getContext(), parent, viewType);
        }

        bindTag(view, item);
        bindView(parent.getContext(), view, item);

        // Subclasses can return false from usesClickListener to leave the view's click handlers
        // untouched.
        if (usesClickListener()) {
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        view.setHapticFeedbackEnabled(viewType.hapticFeedbackEnabled);

        return view;
    }

    public void recycleView(View view, ViewState state) {
        // The tag is read before it is cleared, because unbindView and the listener removal both
        // need it.
        WeakViewItemListener listener = getTag(view);
        listener.item.unbindView(view);
        listener.item.removeListener(listener);
        view.setTag(R.id.grid_view_data_tag_key, null);

        // cleanup resources via callback as the ItemView won't
        // be shown in the grid again.
        if (state == ViewState.SCROLLED_OUT_OF_VIEW) {
            listener.item.getViewType().releaseView(view);
        }
    }

    protected void bindTag(View view, GridItem item) {
        WeakViewItemListener bindingTag = getTag(view);
        // A reused view still carries its previous item's listener; unsubscribing it keeps events
        // from the old item from rebinding this view.
        if (bindingTag != null) {
            bindingTag.item.removeListener(bindingTag);
        }
        // Creates a fresh listener for each binding; addListener asserts that it is not already
        // registered.
        bindingTag = new WeakViewItemListener(this, item, view);
        view.setTag(R.id.grid_view_data_tag_key, bindingTag);
        item.addListener(bindingTag);
    }

    protected View createView(Context context, ViewGroup container, GridItemViewType viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(viewType.layoutRes, container, false);
        Resources resources = context.getResources();
        ThumbnailImageView source = (ThumbnailImageView) view.findViewById(viewType.imageViewId);

        // Resets the thumbnail to the generic glyph.
        source.setThumbnailResource(viewType.placeholderRes);

        // apply the title color
        TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setTextColor(titleColor);
        // The title size is a tablet-resolved dimension in pixels, so COMPLEX_UNIT_PX stops it
        // from being scaled for density a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(TabletResources.resolveTabletDimen(R.dimen.grid_item_title_size)));
        return view;
    }

    protected void bindView(Context context, View view, GridItem item) {
        item.bindView(context, view);
    }

    protected boolean usesClickListener() {
        return true;
    }

    public void setItemState(View view, GridItemState state) {
        // Goes through the item, so the item's state listener is told about the change.
        getItem(view).setState(state);
    }

    public GridItemState getItemState(View view) {
        return getItem(view).getState();
    }

    public boolean isItem(View view, GridItem item) {
        // Compares by identity, so it is true only for the very instance bound to the view.
        return getItem(view) == item;
    }

}
