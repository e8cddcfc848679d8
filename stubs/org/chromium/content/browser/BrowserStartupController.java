// Stand-in for Chromium's org.chromium.content.browser.BrowserStartupController (Chromium is not
// available here). a(context) = get, a(callback) = startBrowserProcessesAsync: the engine is the
// Java model behind the OpJNI shadow, so starting it only needs the library step done; the
// callback then runs on the UI thread as in Chromium.
package org.chromium.content.browser;

import android.content.Context;

import org.chromium.base.ThreadUtils;
import org.chromium.base.library_loader.LibraryLoader;
import org.chromium.base.library_loader.ProcessInitException;

public class BrowserStartupController {
    private static BrowserStartupController instance;
    private boolean started;

    /** a(alreadyStarted) = onSuccess, a() = onFailure */
    public interface StartupCallback {
        void a(boolean alreadyStarted);

        void a();
    }

    public static BrowserStartupController a(Context context) {
        ThreadUtils.a();
        if (instance == null) instance = new BrowserStartupController();
        return instance;
    }

    public void a(final StartupCallback callback) throws ProcessInitException {
        LibraryLoader.a();
        final boolean alreadyStarted = started;
        started = true;
        // The failure callback a() is never called here; Chromium's controller calls it when
        // startup fails.
        ThreadUtils.b(() -> callback.a(alreadyStarted));
    }
}
