/*
 * The four states of a Download; a new Download starts at COMPLETED.
 */
package unnamed;

public enum DownloadState {
  IN_PROGRESS,
  PAUSED,
  FAILED,
  COMPLETED,

}
