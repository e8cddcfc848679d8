/*
 * Broadcast receiver that ignores the intent's contents, reads ReferrerData from the receiving
 * context and posts the result on the EventBus.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class EventReceiver extends BroadcastReceiver {
    final BrowserActivity browser;

    EventReceiver(BrowserActivity browser) {
        super();
        this.browser = browser;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.post(ReferrerData.read(context));
    }

}
