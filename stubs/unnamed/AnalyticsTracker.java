package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the outside analytics library's tracker (Google Analytics v3 style). Hits are
 * recorded in memory, in {@link #hits}, and sent nowhere; nothing is recorded while the user has
 * opted out (OptOutStore). Fields set on the tracker go with every later hit.
 */
public class AnalyticsTracker {
    private static String sResourcePackage;
    private static AnalyticsTracker sInstance;

    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    /** How many of the recorded hits have been dispatched (SyncScheduler). */
    public int dispatched;
    private final Context mContext;
    private final Map<String, String> mFields = new HashMap<String, String>();
    private final Logger mLogger = new Logger();
    private int mStartedActivities;

    public static class Logger {
        AnalyticsLogLevel level;

        public void setLogLevel(AnalyticsLogLevel level) {
            this.level = level;
        }
    }

    /** The package whose resources hold the tracker configuration (the tracking id). */
    public static void setResourcePackage(String resourcePackage) {
        sResourcePackage = resourcePackage;
    }

    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AnalyticsTracker(context.getApplicationContext());
        }
        return sInstance;
    }

    static synchronized AnalyticsTracker peekInstance() {
        return sInstance;
    }

    synchronized void dispatch() {
        dispatched = hits.size();
    }

    public static AnalyticsTracker create(Context context) {
        return getInstance(context);
    }

    private AnalyticsTracker(Context context) {
        mContext = context;
        String resourcePackage = sResourcePackage != null ? sResourcePackage : context.getPackageName();
        int id = context.getResources().getIdentifier("ga_trackingId", "string", resourcePackage);
        if (id != 0) {
            mFields.put("&tid", context.getString(id));
        }
    }

    public Logger getLogger() {
        return mLogger;
    }

    public synchronized void set(String key, String value) {
        if (value == null) {
            mFields.remove(key);
        } else {
            mFields.put(key, value);
        }
    }

    public synchronized void send(Map hit) {
        if (OptOutStore.getInstance(mContext).isOptOut()) {
            return;
        }
        Map<String, String> recorded = new HashMap<String, String>(mFields);
        recorded.putAll(hit);
        hits.add(recorded);
        if (mLogger.level == AnalyticsLogLevel.INFO) {
            Log.i("AnalyticsTracker", "hit " + recorded);
        }
    }

    /** A screen view of the activity; the first started activity opens the session. */
    public synchronized void start(Activity activity) {
        HitMapBuilder hit = HitMapBuilder.createAppView().set("&cd", activity.getClass().getName());
        send(hit.set("&sc", mStartedActivities++ == 0 ? "start" : null).build());
    }

    public synchronized void stop(Activity activity) {
        if (mStartedActivities > 0) {
            mStartedActivities--;
        }
    }
}
