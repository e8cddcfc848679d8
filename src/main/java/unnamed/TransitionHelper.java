/*
 * Inflates the downloads layout without attaching it to parent; parent supplies only the layout
 * parameters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.opera.android.downloads.DownloadsView;

/**
 * Inflates the downloads list view.
 */
class TransitionHelper {
    DownloadsView inflateView(LayoutInflater inflater, ViewGroup parent) {
        return (DownloadsView) inflater.inflate(LayoutIds.downloads_view, parent, false);
    }
}
