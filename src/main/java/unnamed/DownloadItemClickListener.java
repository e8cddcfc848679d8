/*
 * Click listener that hands the tapped row's Download to the view's adapter through
 * setSelectedDownload. Showing or hiding the actions is left to the adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.opera.android.downloads.DownloadsView;

/**
 * A tap on a download row shows its actions, or hides them when they are shown.
 */
public class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    final DownloadsView view;

    public DownloadItemClickListener(DownloadsView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView parent, View row, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Items that are not a Download, including null, are ignored.
        if (item instanceof Download) {
            view.getAdapter().setSelectedDownload((Download) item);
        }
    }
}
