/*
 * Turns a click on a download into removing that single download, as a one-element list, through
 * the fragment's selection tracker.
 */
package unnamed;

import java.util.Collections;

/**
 * The delete button of a download row deletes it, with undo.
 */
class ListItemSelectionHandler implements DownloadClickListener {
    final DownloadsFragment fragment;

    ListItemSelectionHandler(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadClick(Download download) {
        fragment.selectionTracker.removeItems(Collections.singletonList(download));
    }
}
