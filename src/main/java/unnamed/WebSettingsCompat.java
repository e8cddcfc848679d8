/*
 * Wraps WebSettings.getDefaultUserAgent, available from API 17, so that callers can guard the call
 * by SDK level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.WebSettings;

@TargetApi(17)
class WebSettingsCompat {

    static String getDefaultUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }
}
