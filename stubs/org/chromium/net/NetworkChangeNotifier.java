// Stand-in for Chromium's org.chromium.net.NetworkChangeNotifier (Chromium is not available here):
// follows the connectivity broadcasts and tells observers the connection type, in Chromium's
// numbering (0 unknown, 1 ethernet, 2 wifi, 3 2G, 4 3G, 5 4G, 6 none, 7 bluetooth).
package org.chromium.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkChangeNotifier {
    private static NetworkChangeNotifier instance;
    private static final List<NetworkChangeNotifier$ConnectionTypeObserver> observers = new CopyOnWriteArrayList<>();
    private final Context context;
    private BroadcastReceiver receiver;
    private int connectionType;

    private NetworkChangeNotifier(Context context) {
        this.context = context;
    }

    public static NetworkChangeNotifier init(Context context) {
        if (instance == null) instance = new NetworkChangeNotifier(context.getApplicationContext());
        return instance;
    }

    /** isInitialized */
    public static boolean b() {
        return instance != null;
    }

    /** getInstance */
    public static NetworkChangeNotifier a() {
        return instance;
    }

    /** addConnectionTypeObserver */
    public static void a(NetworkChangeNotifier$ConnectionTypeObserver observer) {
        observers.add(observer);
    }

    /** setAutoDetectConnectivityState */
    public static void a(boolean autoDetect) {
        NetworkChangeNotifier n = instance;
        if (autoDetect == (n.receiver != null)) return;
        if (autoDetect) {
            n.receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    n.update();
                }
            };
            n.context.registerReceiver(n.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            n.update();
        } else {
            n.context.unregisterReceiver(n.receiver);
            n.receiver = null;
        }
    }

    public int getCurrentConnectionType() {
        return connectionType;
    }

    private void update() {
        int type = readConnectionType();
        if (type == connectionType) return;
        connectionType = type;
        for (NetworkChangeNotifier$ConnectionTypeObserver o : observers) o.a(type);
    }

    private int readConnectionType() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 6;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET: return 1;
            case ConnectivityManager.TYPE_WIFI: return 2;
            case ConnectivityManager.TYPE_BLUETOOTH: return 7;
            case ConnectivityManager.TYPE_MOBILE:
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS: case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA: case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN: return 3;
                    case TelephonyManager.NETWORK_TYPE_LTE: return 5;
                    // Any other mobile subtype counts as 3G here, while Chromium's detector gives
                    // 3G only for the known 3G subtypes and unknown (0) for the rest; WiMAX, which
                    // Chromium reports as 4G, falls to unknown here.
                    default: return 4;
                }
            default: return 0;
        }
    }
}
