/*
 * Forwards the string result of a script run in a tab straight to the given handler, unchanged;
 * the tab reference is kept alongside it.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumBrowserView;

import org.chromium.content_public.browser.JavaScriptCallback;

public class JavaScriptResultCallback implements JavaScriptCallback {
    final ChromiumBrowserView view;
    final JavaScriptResultHandler callback;

    public JavaScriptResultCallback(ChromiumBrowserView v, JavaScriptResultHandler handler) {
        view = v;
        callback = handler;
    }

    @Override
    public void a(String s) {
        callback.onResult(s);
    }
}
