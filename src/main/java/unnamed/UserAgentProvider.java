/*
 * Obtains the WebView user agent once per process and caches it in shared preferences alongside
 * the build fingerprint and the default locale. init fills the static userAgent, reusing the
 * stored string only when both saved values match the current ones. Otherwise it fetches the agent
 * afresh and saves all three values. getUserAgent must be called after init.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.WebView;

import java.util.Locale;

public class UserAgentProvider {

    private static String userAgent;

    public static void init(Context context) {
        // Later init calls keep the first value but still log the event.
        if (userAgent == null)
            userAgent = loadUserAgent(context);

        CrashLogger.logEvent(32);
    }

    private static String fetchUserAgent(Context context) {
        if (Build.VERSION.SDK_INT >= 17) {
            // This call may throw a NPE; fall back to reading it from a WebView.
            try {
                return WebSettingsCompat.getDefaultUserAgent(context);
            } catch (NullPointerException e) {
                // do nothing
            }
        }

        // Fallback path: the agent string is read from the settings of a temporary WebView, which
        // is then destroyed.
        final WebView tempWebView = new WebView(context);
        final String result = tempWebView.getSettings().getUserAgentString();

        try {
            // Yes, exceptions do get thrown here also.
            tempWebView.destroy();
        } catch (final Throwable e) {
            // Do Nothing.
        }

        return result;
    }

    private static String loadUserAgent(Context context) {
        String userAgent;
        SharedPreferences prefs = context.getSharedPreferences("ua_prefs_store",
                Context.MODE_PRIVATE);
        String storedFingerprint = prefs.getString("id_pref", "");
        String storedLocale = prefs.getString("loc_pref", "");
        String currentLocale = Locale.getDefault().toString();
        // A missing ua_pref key, a changed build fingerprint or a changed locale forces a fresh
        // fetch, for example after a system update or a language switch.
        if (prefs.contains("ua_pref") && storedFingerprint.equals(Build.FINGERPRINT) &&
                storedLocale.equals(currentLocale)) {
            userAgent = prefs.getString("ua_pref", "");
        } else {
            userAgent = fetchUserAgent(context);
            SharedPreferences.Editor e = prefs.edit();
            e.putString("ua_pref", userAgent);
            e.putString("loc_pref", currentLocale);
            e.putString("id_pref", Build.FINGERPRINT);
            PreferencesCompat.applyOrCommit(e);
        }

        return userAgent;
    }

    public static String getUserAgent() {
        // The assert runs only when assertions are enabled; otherwise a call before init returns
        // null.
        assert userAgent != null;
        return userAgent;
    }
}
