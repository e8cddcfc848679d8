/*
 * Event carrying only a download, with no extra data.
 */
package unnamed;

public class DownloadSimpleEvent extends DownloadEvent {

    public DownloadSimpleEvent(Download download) {
        super(download);
    }
}
