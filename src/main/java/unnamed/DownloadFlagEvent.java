/*
 * Event pairing a download with one boolean flag.
 */
package unnamed;

public class DownloadFlagEvent extends DownloadEvent {

    public final boolean flag;

    public DownloadFlagEvent(Download download, boolean flag) {
        super(download);
        this.flag = flag;
    }
}
