// Stand-in for Chromium's org.chromium.content_public.browser.JavaScriptCallback (Chromium is not
// available here). a(json) = handleJavaScriptResult.
package org.chromium.content_public.browser;

public interface JavaScriptCallback {
    void a(String jsonResult);
}
