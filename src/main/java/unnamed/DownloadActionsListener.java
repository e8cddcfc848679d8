/*
 * Bus subscriber: each DownloadIndexEvent is forwarded to the fragment as a row selection, using
 * the event's index.
 */
package unnamed;

import com.squareup.otto.Subscribe;

/**
 * Bus listener of the downloads panel while its view exists.
 */
class DownloadActionsListener {
    final DownloadsFragment fragment;

    DownloadActionsListener(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Subscribe
    public void onDownloadIndex(DownloadIndexEvent event) {
        fragment.selectItem(event.index);
    }
}
