/*
 * Reads the stored referrer from SettingsManager and sends a single start/install event labelled
 * with it through AnalyticsTracker.
 */
package unnamed;

import android.content.Context;

/**
 * Reports an install that came with a store referrer as one analytics event (guess: what the
 * receiver's report stood for), labelled with the referrer InstallReferrerReceiver just stored.
 */
public class InstallReporter {
    public static void onInstall(Context context) {
        // The referrer is passed on as is; nothing here checks whether one is stored.
        String referrer = SettingsManager.getInstance().getInstallReferrer();
        AnalyticsTracker.getInstance(context).send(
                HitMapBuilder.createEvent("start", "install", referrer, null).build());
    }
}
