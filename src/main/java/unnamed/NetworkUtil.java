/*
 * Shares one reference-counted Wi-Fi multicast lock among callers. Acquire creates it on first use
 * and takes a reference; release drops one and discards the lock once none is held. Both run under
 * the same monitor, and setContext must come first.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

public class NetworkUtil {
    private static Context context;
    private static WifiManager.MulticastLock multicastLock;
    private static final Object lock;

    public static void setContext(final Context context) {
        NetworkUtil.context = context;
    }

    public static boolean acquireMulticastLock() {
        assert NetworkUtil.context != null : "NetworkUtil not initialized";
        synchronized (NetworkUtil.lock) {
            // Reference counting means each acquire needs a matching release before the lock is
            // freed.
            if (NetworkUtil.multicastLock == null) {
                (NetworkUtil.multicastLock = ((WifiManager) NetworkUtil.context.getSystemService(Context.WIFI_SERVICE)).createMulticastLock("multicastLock")).setReferenceCounted(true);
            }
            NetworkUtil.multicastLock.acquire();
            return NetworkUtil.multicastLock.isHeld();
        }
    }

    // Returns true once the last reference has been released.
    public static boolean releaseMulticastLock() {
        synchronized (NetworkUtil.lock) {
            if (NetworkUtil.multicastLock != null) {
                NetworkUtil.multicastLock.release();
                if (!NetworkUtil.multicastLock.isHeld()) {
                    NetworkUtil.multicastLock = null;
                    return true;
                }
            }
            return false;
        }
    }

    static {
        lock = new Object();
    }
}
