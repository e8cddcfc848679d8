package unnamed;

/**
 * Stands in for the outside analytics library's dispatcher, which sends the hits queued so far
 * at once instead of at its next period. With no network here, the hits AnalyticsTracker has
 * recorded are marked as dispatched.
 */
public class SyncScheduler {
    private static final SyncScheduler sInstance = new SyncScheduler();

    public static SyncScheduler getInstance() {
        return sInstance;
    }

    public void sync() {
        AnalyticsTracker tracker = AnalyticsTracker.peekInstance();
        if (tracker != null) {
            tracker.dispatch();
        }
    }
}
