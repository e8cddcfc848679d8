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
            CrashLogger.record(65536);
        }
        DeviceEnv.init(this.context);
        ProcessInfoProvider.init(this.context);
        DisplayInfo.init(this.context);
    }
}
