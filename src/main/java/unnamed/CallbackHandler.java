/*
 * Runs DiscoverSdk.B on the handler's thread for message code 2 and ignores every other code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class CallbackHandler extends Handler
{
    public void handleMessage(Message message)
    {
        if (message.what == 2)
        {
            DiscoverSdk.B();
        }
    }

}
