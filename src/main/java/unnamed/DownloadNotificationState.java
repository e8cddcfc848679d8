/*
 * Mutable per-download record; only createdTime is fixed, taken from the wall clock when the
 * record is made.
 */
package unnamed;

/**
 * Per-download record; createdTime is wall-clock time, lastUpdateTime is elapsed realtime.
 */
class DownloadNotificationState {

    public final long createdTime;
    public boolean dismissed;
    public int lastProgress;
    public long lastUpdateTime;
    public long unusedTime;

    DownloadNotificationState() {
        // -1 lies outside any non-negative progress value, so it never equals one.
        lastProgress = -1;
        lastUpdateTime = 0L;
        unusedTime = -1L;
        createdTime = System.currentTimeMillis();
    }
}
