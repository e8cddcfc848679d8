/*
 * Handles two broadcasts: a configuration change re-reads the locale resource and pushes it to
 * DiscoverSdk only if it differs, and a connectivity change refreshes the network state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CONFIGURATION_CHANGED.equals(intent.getAction())) {
            String locale = context.getResources().getString(ResourceIds2.internal_locale);
            if (!locale.equals(DiscoverSdk.internalLocale)) {
                // The field is stored before updateLocale runs, so a later broadcast with the same
                // locale is skipped.
                DiscoverSdk.internalLocale = locale;
                DiscoverSdk.updateLocale(DiscoverSdk.internalLocale);
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            DiscoverSdk.refreshNetworkState(context);
        }
    }
}
