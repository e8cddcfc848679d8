/*
 * Supplies the downloads dropdown. The view is inflated from downloads_menu with no parent, and
 * the only item id reported is downloads_clear_all.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Dropdown menu of the downloads panel.
 */
class DownloadsViewFactory implements DropdownViewFactory {
    final DownloadsFragment fragment;

    DownloadsViewFactory(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createView(View actionbar, LayoutInflater inflater) {
        // A null root means the inflated view gets no layout params from a parent.
        return inflater.inflate(LayoutIds.downloads_menu, null);
    }

    @Override
    public int[] getDropdownItemIds() {
        return new int[] { ResourceIds.downloads_clear_all };
    }
}
