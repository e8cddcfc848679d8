/*
 * Created in LooperThread.run, so it handles messages on that thread: message 1 refreshes and then
 * sends message 2 to uiHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            DiscoverSdk.refresh();
            DiscoverSdk.uiHandler.sendEmptyMessage(2);
        }
    }
}
