/*
 * Base for download events, pairing a download with a new flag that the one-argument constructor
 * sets to false.
 */
package unnamed;

public abstract class DownloadEvent {
  /**
   * The download associated with this event.
   */
  public final Download download;

  public final boolean isNew;

  public DownloadEvent(Download download) {
    this(download, false);
  }

  public DownloadEvent(Download download, boolean isNew) {
    this.download = download;
    this.isNew = isNew;
  }
}
