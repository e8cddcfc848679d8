package unnamed;

import com.opera.android.crashhandler.BreakpadReporter;
import com.opera.android.op.OpSuggestionManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * setProvider must run before any lazy getter, because those lock on provider and throw
 * NullPointerException while it is null. Each service is created once per non-null result; a null
 * from the factory is retried on the next call. Replacing the provider does not discard services
 * that were already created.
 */
public class ServiceLocator {
    protected static ServiceLocator2 provider;
    private static ViewBinding classMapping;
    private static BookmarkService bookmarkService;
    private static BrowserReadyListener syncService;
    private static SavedPageManager sessionService;
    private static OpSuggestionManager suggestionManager;
    private static BreakpadReporter crashReporter;
    private static GpuInfoHolder backupService;
    private static StartPageItemProvider storage;
    private static PreferenceStore preferences;

    /**
     * A single thread, so scheduled tasks never run concurrently.
     */
    private static final ScheduledExecutorService backgroundExecutor =
            Executors.newSingleThreadScheduledExecutor(new BackgroundThreadFactory());

    public static void setProvider(ServiceLocator2 serviceLocator2) {
        provider = serviceLocator2;
    }

    public static SavedPageManager getSessionService() {
        synchronized (provider) {
            if (sessionService == null) {
                sessionService = provider.getFavoritesManager();
            }
        }

        return sessionService;
    }

    public static BookmarkService getBookmarkService() {
        synchronized (provider) {
            if (bookmarkService == null) {
                bookmarkService = provider.getBookmarkModel();
            }
        }

        return bookmarkService;
    }

    public static ViewBinding getClassMapping() {
        synchronized (provider) {
            if (classMapping == null) {
                classMapping = provider.getViewBinding();
            }
        }

        return classMapping;
    }

    public static BrowserReadyListener getSyncService() {
        synchronized (provider) {
            if (syncService == null) {
                syncService = provider.getBrowserReadyListener();
            }
        }

        return syncService;
    }

    public static OpSuggestionManager getSuggestionManager() {
        synchronized (provider) {
            if (suggestionManager == null) {
                suggestionManager = provider.getSuggestionManager();
            }
        }

        return suggestionManager;
    }

    /**
     * These two are fetched from the provider on every call and never cached.
     */
    public static OpSuggestionManager getSuggestionManagerDirect() {
        return provider.getSecondarySuggestionManager();
    }

    public static BookmarkSource getAccountService() {
        return provider.getBookmarkSource();
    }

    public static GpuInfoHolder getBackupService() {
        synchronized (provider) {
            if (backupService == null) {
                backupService = provider.getGpuInfoHolder();
            }
        }

        return backupService;
    }

    public static BreakpadReporter getCrashReporter() {
        synchronized (provider) {
            if (crashReporter == null) {
                crashReporter = provider.getBreakpadReporter();
            }
        }

        return crashReporter;
    }

    public static StartPageItemProvider getStorage() {
        synchronized (provider) {
            if (storage == null) {
                storage = provider.getStartPageItemProvider();
            }
        }

        return storage;
    }

    public static PreferenceStore getPreferences() {
        synchronized (provider) {
            if (preferences == null) {
                preferences = provider.getPreferenceStore();
            }
        }

        return preferences;
    }

    public static ScheduledExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
