/*
 * Broadcast receiver that wraps each received context and intent in an IntentLaunch event and
 * posts it on the EventBus.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class IntentReceiver extends BroadcastReceiver {
    final BrowserActivity browser;

    IntentReceiver(BrowserActivity browser) {
        super();
        this.browser = browser;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.post(new IntentLaunch(context, intent));
    }

}
