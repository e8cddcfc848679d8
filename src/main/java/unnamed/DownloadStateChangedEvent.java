/*
 * Event recording a download and a DownloadState; DownloadChangeObserver rebuilds the list for
 * this type when the download is completed.
 */
package unnamed;

public class DownloadStateChangedEvent extends DownloadEvent {

    public final DownloadState state;

    public DownloadStateChangedEvent(Download download, DownloadState state) {
        super(download);
        this.state = state;
    }
}
