package unnamed;

/**
 * Per-download record; createdTime is wall-clock time, lastUpdateTime is elapsed realtime.
 */
class NotificationState2 {

    public final long createdTime;
    public boolean dismissed;
    public int lastProgress;
    public long lastUpdateTime;
    public long unusedTime;

    NotificationState2() {
        lastProgress = -1;
        lastUpdateTime = 0L;
        unusedTime = -1L;
        createdTime = System.currentTimeMillis();
    }
}
