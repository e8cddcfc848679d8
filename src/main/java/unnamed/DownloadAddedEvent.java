/*
 * Event for a newly added download, always flagged new, carrying an auto-open flag and a tab.
 */
package unnamed;

public class DownloadAddedEvent extends DownloadEvent {
  public final boolean autoOpen;

  public final WebTab callback;

  public DownloadAddedEvent(Download download, boolean autoOpen, WebTab callback) {
    super(download, true);
    this.autoOpen = autoOpen;
    this.callback = callback;
  }
}
