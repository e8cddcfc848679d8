/*
 * Event announcing progress on a download, carrying only the download.
 */
package unnamed;

public class DownloadProgressEvent extends DownloadEvent {

    public DownloadProgressEvent(Download download) {
        super(download);
    }
}
