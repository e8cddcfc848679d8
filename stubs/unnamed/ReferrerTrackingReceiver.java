package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stands in for the outside analytics library's install-campaign receiver: the utm_ parameters of
 * the install referrer become the tracker's campaign fields, so later hits carry them.
 */
public class ReferrerTrackingReceiver extends BroadcastReceiver {
    private static final String[][] CAMPAIGN_FIELDS = {
        {"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"},
        {"utm_content", "&cc"}, {"utm_term", "&ck"}};

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer == null) {
            return;
        }
        Uri parameters = Uri.parse("?" + referrer);
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(context);
        for (String[] field : CAMPAIGN_FIELDS) {
            String value = parameters.getQueryParameter(field[0]);
            if (value != null) {
                tracker.set(field[1], value);
            }
        }
    }
}
