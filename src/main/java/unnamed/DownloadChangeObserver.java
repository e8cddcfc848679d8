/*
 * Receives DownloadEvent objects from the event bus once DownloadsAdapter registers it, and picks
 * the smallest update that keeps the list right. New events may rebuild the sorted snapshot before
 * redrawing. A state change to COMPLETED always rebuilds, since the download moves into the
 * completed section. Any other event only refreshes the one row view bound to that download, if
 * there is one.
 */
package unnamed;

import com.opera.android.downloads.DownloadView;
import com.squareup.otto.Subscribe;

class DownloadChangeObserver {

    private static final boolean assertionsOff = !DownloadsAdapter.class.desiredAssertionStatus();

    final DownloadsAdapter adapter;

    DownloadChangeObserver(DownloadsAdapter adapter) {
        this.adapter = adapter;
    }

    @Subscribe
    public void onDownloadEvent(DownloadEvent event) {
        if(event.isNew)
        {
            if(adapter.isRebuildNeeded(event))
                adapter.refresh();
            adapter.notifyDataSetChanged();
        } else
        if(event instanceof DownloadStateChangedEvent && event.download.getState() == DownloadState.COMPLETED)
        {
            adapter.refresh();
            adapter.notifyDataSetChanged();
        } else
        {
            DownloadView view = adapter.findView(event.download);
            if(view != null)
            {
                if(!assertionsOff && view.getDownload() != event.download)
                    throw new AssertionError();
                view.refresh();
            }
        }
    }

}
