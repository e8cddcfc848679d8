package unnamed;

import android.content.Context;

import com.opera.android.op.JavaBridge;
import com.opera.android.op.Op;
import com.opera.android.op.ShellBrowserContext;

import org.chromium.base.library_loader.ProcessInitException;
import org.chromium.content.browser.BrowserStartupController;

class NativeStartupCallback implements Runnable, BrowserStartupController.StartupCallback {
    private final Context context;

    public NativeStartupCallback(Context context) {
        this.context = context;
    }

    public void run() {
        // The native interface is set before browser startup begins.
        JavaBridge.SetNativeInterface(new AppNativeInterface());

        try {
            BrowserStartupController.a(this.context).a(this);
        } catch (ProcessInitException e) {
        }

    }

    /**
     * Success callback. Sets up DiscoverSdk with the user agent and Accept-Language header,
     * attaches the favorites and loads the bookmarks from the started engine, then logs 16384.
     */
    public void a(boolean alreadyStarted) {
        DiscoverSdk.initWithSession(Op.GetUserAgent(), ShellBrowserContext.GetAcceptLanguagesHeader());
        SavedPageManager.getInstance().attach(this.context, NativeEngine.instance);
        ServiceLocator.getBookmarkService().load(this.context);
        CrashLogger.logEvent(16384);
    }

    /**
     * Failure callback. Logs 0x10000, the same event as the other load failures.
     */
    public void a() {
        CrashLogger.logEvent(0x10000);
    }
}
