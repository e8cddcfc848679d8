/*
 * Static registry that hands out shared services. setProvider must be called first. Each cached
 * getter locks on the provider, asks it for the service while the field is still null and keeps
 * the result in a static field, while the uncached getters ask the provider on every call. One
 * background scheduled executor is created together with the class.
 */
package unnamed;

import com.opera.android.crashhandler.BreakpadReporter;
import com.opera.android.op.OpSuggestionManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ServiceLocator {
    /**
     * The cached getters synchronize on this object, so calling one of them before setProvider
     * throws NullPointerException.
     */
    protected static ServiceLocator2 provider;
    private static ViewBinding classMapping;
    private static BookmarkService bookmarkService;
    private static BrowserReadyListener browserReadyListener;
    private static SavedPageManager savedPageManager;
    private static OpSuggestionManager suggestionManager;
    private static BreakpadReporter crashReporter;
    private static GpuInfoHolder gpuInfoHolder;
    private static StartPageItemProvider startPageItemProvider;
    private static PreferenceStore preferences;

    /**
     * It has a single thread, made by BackgroundThreadFactory at the lowest priority, so its tasks
     * never run at the same time.
     */
    private static final ScheduledExecutorService backgroundExecutor =
            Executors.newSingleThreadScheduledExecutor(new BackgroundThreadFactory());

    public static void setProvider(ServiceLocator2 serviceLocator2) {
        // Replacing the provider later does not clear services already cached from the previous
        // one.
        provider = serviceLocator2;
    }

    public static SavedPageManager getSavedPageManager() {
        synchronized (provider) {
            // A null result from the provider is not kept, so the provider is asked again on the
            // next call.
            if (savedPageManager == null) {
                savedPageManager = provider.getFavoritesManager();
            }
        }

        return savedPageManager;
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

    public static BrowserReadyListener getBrowserReadyListener() {
        synchronized (provider) {
            if (browserReadyListener == null) {
                browserReadyListener = provider.getBrowserReadyListener();
            }
        }

        return browserReadyListener;
    }

    public static OpSuggestionManager getSuggestionManager() {
        synchronized (provider) {
            if (suggestionManager == null) {
                suggestionManager = provider.getSuggestionManager();
            }
        }

        return suggestionManager;
    }

    public static OpSuggestionManager getSuggestionManagerDirect() {
        // Not cached: the provider is queried on every call.
        return provider.getSecondarySuggestionManager();
    }

    /**
     * Also uncached, and taken without the provider lock.
     */
    public static BookmarkSource getBookmarkSource() {
        return provider.getBookmarkSource();
    }

    public static GpuInfoHolder getGpuInfoHolder() {
        synchronized (provider) {
            if (gpuInfoHolder == null) {
                gpuInfoHolder = provider.getGpuInfoHolder();
            }
        }

        return gpuInfoHolder;
    }

    public static BreakpadReporter getCrashReporter() {
        synchronized (provider) {
            if (crashReporter == null) {
                crashReporter = provider.getBreakpadReporter();
            }
        }

        return crashReporter;
    }

    public static StartPageItemProvider getStartPageItemProvider() {
        synchronized (provider) {
            if (startPageItemProvider == null) {
                startPageItemProvider = provider.getStartPageItemProvider();
            }
        }

        return startPageItemProvider;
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
