/*
 * Takes one snapshot in a private constructor that can only be reached through read. It reads
 * network state from ConnectivityManager, the installer package from PackageManager, the system
 * flag from ApplicationInfo and branding from settings. Every field is final, so a new read is
 * needed to see later changes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * Where the app came from and how the device is connected, read at one moment. EventReceiver posts
 * one on every connectivity change; OperaSystemInfo passes the install flags to native code.
 */
public class ReferrerData {
    public final boolean connected;
    public final boolean mobile;
    /** Installed from the store or shipped with the system (guess: a source native code trusts). */
    public final boolean trusted;
    /** Installed by the store app. */
    public final boolean market;
    public final boolean branded;
    public final boolean preinstalled;

    private ReferrerData(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both leave connected false.
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        connected = info != null && info.isConnected();
        // mobile can be true only when connected is, and info is never null when connected is
        // true, so the getType call cannot hit null.
        mobile = connected && info.getType() == ConnectivityManager.TYPE_MOBILE;
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        market = "com.android.vending".equals(installer);
        preinstalled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        // Set after market and preinstalled because it is derived from both.
        trusted = market || preinstalled;
        // Any non-empty branding string counts as branded; null and empty do not.
        branded = !TextUtils.isEmpty(SettingsManager.getInstance().getBranding());
    }

    public static ReferrerData read(Context context) {
        return new ReferrerData(context);
    }
}
