/*
 * Creates the settings object the first time it is asked for, under a lock on
 * ServiceLocator.provider, and returns that same object afterwards. isInitialized and canStart ask
 * CrashLogger which start stages have been reached.
 */
package unnamed;

/**
 * Holder of the process's one SettingsManager2, made by the ServiceLocator provider. The main
 * process's start step initializes it (start stage 2).
 */
public class SettingsManager {
    private static SettingsManager2 settings;

    public static SettingsManager2 getInstance() {
        // The lock makes concurrent first calls share one provider result; later calls still take
        // the lock before they return.
        synchronized (ServiceLocator.provider) {
            if (settings == null) {
                settings = ServiceLocator.provider.getSettingsManager();
            }
        }

        return settings;
    }

    public static boolean isInitialized() {
        return CrashLogger.isInitialized(2);
    }

    /**
     * The browser may start once the EULA is accepted and the start stages that the start
     * activity waits for are reached.
     */
    public static boolean canStart() {
        return getInstance().getBoolean("eula_accepted")
                && CrashLogger.isInitialized(ServiceLocator.getClassMapping().getRequestCode());
    }
}
