/*
 * Adapts a native download item to the app's Download model. The constructor copies the name, MIME
 * type, sizes and state, then attaches a DownloadItemObserver that keeps them current. Pause,
 * resume, cancel and release are forwarded to the native item.
 */
package unnamed;

import com.opera.android.op.DownloadItem;
import com.opera.android.op.DownloadItem$DownloadState;

import java.io.File;

public class ChromiumDownload extends Download {
    private final DownloadItem item;
    private final DownloadItemObserver observer;

    ChromiumDownload(DownloadItem item, String path,
            String displayName, DownloadItem$DownloadState state, boolean quiet, int error) {
        super(new File(path));
        this.displayName = displayName;
        updateState(state, quiet);
        this.mimeType = item.GetMimeType();
        this.totalBytes = item.GetSize();
        this.bytesDownloaded = item.GetReceivedBytes();
        this.item = item;
        observer = new DownloadItemObserver(this);
        this.item.AddObserver(observer);
    }

    /**
     * A quiet download is shown as PAUSED whatever its native state. Otherwise, cancelled and
     * interrupted both map to FAILED. The native paused flag reported by the observer also arrives
     * here as quiet.
     */
    void updateState(DownloadItem$DownloadState state, boolean quiet) {
        if (quiet) {
            setState(DownloadState.PAUSED);
        } else {
            switch (state) {
                case CANCELLED:
                    setState(DownloadState.FAILED);
                    break;
                case COMPLETE:
                    setState(DownloadState.COMPLETED);
                    break;
                case INTERRUPTED:
                    setState(DownloadState.FAILED);
                    break;
                case IN_PROGRESS:
                    setState(DownloadState.IN_PROGRESS);
                    break;
            }
        }
    }

    @Override
    public void pause() {
        item.Pause();
    }

    @Override
    public void resume() {
        item.Resume();
    }

    @Override
    protected void cancel() {
        item.Remove();
        // Unlike release, cancel also deletes the file on disk; a failed delete is only logged.
        if (!this.file.delete()) {
            AppLog.debug("ChromiumDownload", "Failed to delete " + file.getAbsolutePath());
        }
    }

    @Override
    protected void release() {
        item.Remove();
    }
}
