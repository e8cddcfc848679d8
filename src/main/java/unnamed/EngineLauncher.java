/*
 * Sets up the native session once. ensureInitialized checks the saved startup state, and
 * initialize configures the session and installs an InitCallback, which clears the static field
 * when it reports back.
 */
package unnamed;

import android.content.res.Resources;

public class EngineLauncher {

    static InitCallback listener;

    public EngineLauncher() {
        EventChannel channel = EventChannel.Main;
        EventBus.subscribe(new EngineEventListener(this), channel);
    }

    public static boolean ensureInitialized(Resources resources) {
        int runCount = SettingsManager.getInstance().getStartupState();
        if (runCount > 0) {
            CrashLogger.logEvent(2048);
        }
        boolean initialized;
        // State 2 is written by InitCallback after an accepted result; in that state nothing is
        // initialized and false is returned, while 0 or 1 initializes and returns true.
        if (runCount == 2) {
            initialized = false;
        } else {
            initialize(resources);
            initialized = true;
        }
        return initialized;
    }

    public static void initialize(Resources resources) {
        // A non-null listener means a callback is still pending, so repeated calls do nothing.
        if (listener == null) {
            listener = new InitCallback();
            int width = SavedPageManager.getFaviconSize(resources);
            int height = SavedPageManager.computeItemWidth(resources);
            NativeEngine.instance.session.configure(width, height);
            setCoreListener(listener);
        }
    }

    protected void unregister() {
        setCoreListener((BridgeStubZ) null);
    }

    private static void setCoreListener(BridgeStubZ listener) {
        NativeEngine.instance.session.setListener(listener);
    }

}
