/*
 * Base class for a download that tracks its file, state and byte counts and posts change events to
 * EventBus once notifications are enabled. Subclasses supply pause, resume, cancel and release,
 * and onRemoved and onCleared route to cancel and release. A new instance starts as COMPLETED.
 */
package unnamed;

import java.io.File;

public abstract class Download {
  protected File file;
  protected String displayName;
  protected DownloadState state;
  protected long bytesDownloaded;
  protected long totalBytes;
  protected String mimeType;
  protected boolean notifyEnabled = false;
  /**
   * -1 marks the modification time as not yet read; getLastModified fills it in.
   */
  protected long lastModifiedCache = -1L;

  public Download(File file) {
    this.file = file;
    this.state = DownloadState.COMPLETED;
  }

  public String getDisplayName() {
    if (displayName != null) {
      return displayName;
    } else {
      return file != null ? file.getName() : "";
    }
  }

  public File getFile() {
    return file;
  }

  public DownloadState getState() {
    return state;
  }

  protected void setState(DownloadState newState) {
    // Only a real change posts an event, so setting the same state twice is silent.
    if (state != newState) {
      state = newState;
      dispatchEvent(new DownloadStateChangedEvent(this, state));
    }
  }

  protected void notifyChanged() {
    dispatchEvent(new DownloadProgressEvent(this));
  }

  public double getProgress() {
    // A zero or negative total gives 0; otherwise the fraction, so 250 of 1000 bytes gives 0.25.
    return totalBytes <= 0 ? 0 : ((double) bytesDownloaded) / totalBytes;
  }

  public long getBytesDownloaded() {
    return bytesDownloaded;
  }

  protected void setProgress(long downloaded, long total) {
    bytesDownloaded = downloaded;
    totalBytes = total;
    dispatchEvent(new DownloadSimpleEvent(this));
  }

  /**
   * Return download size.
   */
  public long getTotalBytes() {
    return totalBytes;
  }

  protected String getMimeType() {
    return mimeType;
  }

  protected void dispatchEvent(Object event) {
    // Events are dropped until enableNotifications is called, so changes made before then post
    // nothing.
    if (notifyEnabled) {
      EventBus.post(event);
    }
  }

  void enableNotifications() {
    notifyEnabled = true;
  }

  final void onRemoved() {
    cancel();
  }

  final void onCleared() {
    release();
  }

  public final long getLastModified() {
    // The time is read and cached only after the download is COMPLETED; before that each call
    // returns -1 without touching the file.
    if (lastModifiedCache == -1 && getState() == DownloadState.COMPLETED) {
      lastModifiedCache = readLastModified();
    }
    return lastModifiedCache;
  }

  protected long readLastModified() {
    return file.lastModified();
  }

  /**
   * Pauses this download.
   */
  public abstract void pause();

  /**
   * Resumes this download.
   */
  public abstract void resume();

  protected abstract void cancel();

  protected abstract void release();
}
