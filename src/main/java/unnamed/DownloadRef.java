/*
 * Holder keeping a Download in a final field.
 */
package unnamed;

public class DownloadRef {

    public final Download download;

    public DownloadRef(Download download) {
        this.download = download;
    }
}
