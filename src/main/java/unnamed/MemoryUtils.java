/*
 * Static helpers, kept under an Ice Cream Sandwich API target, for registering an NFC push
 * callback and for forwarding memory-trim levels to the Application.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.nfc.NfcAdapter;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class MemoryUtils {
    /**
     * Lets NFC share the current tab's URL with another device.
     */
    public static void noopActivityHook(Activity activity, TabManager host) {
        // getDefaultAdapter returns null on devices without NFC, and then nothing is registered.
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(activity);
        if (nfc != null) {
            nfc.setNdefPushMessageCallback(new NfcMessageProvider(host), activity);
        }
    }

    public static void trimMemory(Application application, int level) {
        // Passes the level straight to Application.onTrimMemory.
        application.onTrimMemory(level);
    }
}
