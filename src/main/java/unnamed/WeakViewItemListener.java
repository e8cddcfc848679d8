/*
 * Per-view subscription that GridItemViewBinder stores as a view tag and registers on an item, so
 * that item changes can refresh the cell. It holds the view only weakly and rebinds it through the
 * binder when the title or thumbnail changes; it ignores every other event. The item is held
 * strongly, and the binder reads it back to find a view's item.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

class WeakViewItemListener implements GridItemListener {

    /**
     * Reads the assertion status of GridItemViewBinder, not of this class.
     */
    final static boolean assertionsOff = !GridItemViewBinder.class.desiredAssertionStatus();

    public final GridItem item;
    /**
     * Weak, so a subscription left on the item does not keep the view alive.
     */
    public final WeakReference viewRef;
    final GridItemViewBinder adapter;

    public WeakViewItemListener(GridItemViewBinder adapter, GridItem item, View view) {
        this.adapter = adapter;
        this.item = item;
        this.viewRef = new WeakReference(view);
    }

    @Override
    public void onGridItemEvent(GridItem item, GridItemEvent event) {
        // we don't hold a strong reference to the view
        // so let's assume it was gced.
        View view = (View) viewRef.get();
        // If the view has been collected, the event is dropped.
        if (view == null) {
            if (!assertionsOff && "Should not happen!" == null) {
                throw new AssertionError();
            }
        } else {
            // Only TITLE_CHANGED and THUMBNAIL_CHANGED act; adapter.bindView is the binder's
            // overridable hook, so SingleFavoriteViewBinder refreshes only the thumbnail.
            switch (event) {
                case FAVORITE_ADDED:
                    break;
                case FAVORITE_REMOVED:
                    break;
                case FAVORITE_MOVED:
                    break;
                case TITLE_CHANGED:
                case THUMBNAIL_CHANGED:
                    // rebind to show the new title or thumbnail
                    adapter.bindView(view.getContext(), view, item);
                    break;
                case URL_CHANGED:
                    break;
                case ICON_CHANGED:
                    break;
            }
        }
    }
}
