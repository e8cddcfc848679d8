/*
 * Settings that exist only from API 11: hide the on-screen zoom controls and allow content URLs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebSettings;

@TargetApi(11)
class WebSettingsApi11Helper
{
    static void applyApi11Settings(final WebSettings webSettings) {
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowContentAccess(true);
    }
}
