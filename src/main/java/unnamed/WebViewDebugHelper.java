/*
 * Turns WebView content debugging on or off for every WebView in the process; requires API 19.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebView;

@TargetApi(19)
class WebViewDebugHelper
{
    static void setDebuggingEnabled(final boolean b) {
        WebView.setWebContentsDebuggingEnabled(b);
    }
}
