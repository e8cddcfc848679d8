/*
 * Forwards native change events for one download item into its ChromiumDownload.
 */
package unnamed;

import com.opera.android.op.DownloadItem$DownloadState;
import com.opera.android.op.OpDownloadItemObserver;

import java.io.File;

class DownloadItemObserver extends OpDownloadItemObserver {
    final ChromiumDownload owner;

    DownloadItemObserver(ChromiumDownload owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void OnUpdated(long bytesDownloaded, long totalBytes) {
        owner.setProgress(bytesDownloaded, totalBytes);
    }

    @Override
    public void OnDisplayNameChanged(String displayName) {
        // Name and file changes are written straight into the download's fields, and then
        // notifyChanged is called.
        owner.displayName = displayName;
        owner.notifyChanged();
    }

    @Override
    public void OnFileChanged(String path) {
        owner.file = new File(path);
        owner.notifyChanged();
    }

    @Override
    public void OnStateChanged(DownloadItem$DownloadState state, boolean paused) {
        // The native paused flag is passed as quiet, so a paused item shows as PAUSED whatever its
        // state.
        owner.updateState(state, paused);
    }
}
