/*
 * Removal event; its type lets DownloadsAdapter skip some rebuilds.
 */
package unnamed;

public class DownloadRemovedEvent extends DownloadEvent {
    public DownloadRemovedEvent(Download download) {
        super(download, true);
    }
}
