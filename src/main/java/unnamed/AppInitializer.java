package unnamed;

import android.content.Context;

import com.opera.android.crashhandler.BreakpadReporter;
import com.opera.android.crashhandler.CrashExtrasProvider;
import com.opera.android.crashhandler.CrashHandler;
import com.opera.android.utilities.ProcessInfoProvider;

public abstract class AppInitializer {
    protected final Context context;

    protected AppInitializer(Context context, ServiceLocator2 serviceLocator2) {
        this.context = context;
        // The provider is installed first so ServiceLocator getters work during the rest of
        // initialization.
        ServiceLocator.setProvider(serviceLocator2);
        CrashExtrasProvider.setContext(this.context);
    }

    public void initialize() {
        // The reduced crash handler is set up before native loading so a failure there can still
        // be reported.
        CrashHandler.reducedInit(context);
        try {
            NativeLibraryManager.getInstance().init(this.context);
            CrashHandler.nativeInit(this.context);
        } catch (Throwable exception) {
            CrashHandler.sendReducedCrashDump(exception);
            BreakpadReporter.reportExceptionAndContinue(exception);
            CrashLogger.logEvent(65536);
        }
        DeviceEnv.init(this.context);
        ProcessInfoProvider.init(this.context);
        DisplayInfo.init(this.context);
        initNative();
    }

    /**
     * The main process's start step: settings (stage 2), the user agent (32), resource strings
     * (131072), analytics, the install referrer and the second engine with the history, password
     * and search engine stores it serves (128). The browser engine may start (32768) once
     * this step is done and the main library is loaded.
     */
    protected void initNative() {
        SettingsManager.getInstance().init(this.context);
        UserAgentProvider.init(this.context);
        ResourceStrings.initialize(this.context);
        Analytics.init(this.context);
        ReferrerResolver.initReferrer(this.context);
        NativeEngine.init(this.context);
        if (NativeEngine.instance != null) {
            HistoryManager.getInstance().attach(NativeEngine.instance);
            AuthManager.setInstance(new AutofillStore());
            SearchEngineManager.initialize(this.context.getResources());
            CrashLogger.logEvent(128);
        }
        CrashLogger.schedule(new Runnable() {
            @Override
            public void run() {
                CrashLogger.logEvent(32768);
            }
        }, 8192);
    }
}
