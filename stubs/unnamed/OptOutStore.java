package unnamed;

import android.content.Context;

/**
 * Stands in for the outside analytics library's app-wide opt-out switch: while it is on, the
 * tracker records no hits.
 */
public class OptOutStore {
    private static OptOutStore sInstance;
    private volatile boolean mOptOut;

    public static synchronized OptOutStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OptOutStore();
        }
        return sInstance;
    }

    public void setOptOut(boolean optOut) {
        mOptOut = optOut;
    }

    public boolean isOptOut() {
        return mOptOut;
    }
}
