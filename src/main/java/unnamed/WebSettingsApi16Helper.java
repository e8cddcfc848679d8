/*
 * Lets file pages read other file URLs, a setting that exists only from API 16.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebSettings;

@TargetApi(16)
class WebSettingsApi16Helper
{
    static void applyApi16Settings(final WebSettings webSettings) {
        webSettings.setAllowFileAccessFromFileURLs(true);
    }
}
