/*
 * Implements ServiceLocator2 by constructing the browser's concrete components: activity config,
 * favorites, bookmarks, settings, suggestion managers, crash reporter, start page items and URL
 * fixup. Most getters build a new instance with new on every call, so two calls never return the
 * same object; the suggestion managers instead come from OpSuggestionManagerFactory.
 */
package unnamed;

import com.getgamebeta.browser.R;
import com.opera.android.crashhandler.BreakpadReporter;
import com.opera.android.crashhandler.ChromiumBreakpadReporter;
import com.opera.android.op.OpBuiltinSuggestionProvider;
import com.opera.android.op.OpSuggestionManager;
import com.opera.android.op.OpSuggestionManagerFactory;

public class ComponentFactory implements ServiceLocator2 {

    @Override
    public ViewBinding getViewBinding() {
        // ActivityConfig reads SettingsManager on each getRequestCode call, so the request code
        // follows the current OBML setting rather than the one in force when this was built.
        return new ActivityConfig();
    }

    @Override
    public SavedPageManager getFavoritesManager() {
        // Favorites are built with true and the bookmarks fragment title string resource id.
        return new FavoritesManager(true, R.string.bookmarks_fragment_title);
    }

    @Override
    public BookmarkService getBookmarkModel() {
        return new BookmarkMigrationFragment();
    }

    @Override
    public SettingsManager2 getSettingsManager() {
        return new ChoiceSettingsManager();
    }

    @Override
    public BrowserReadyListener getBrowserReadyListener() {
        return new FeatureRegistrar();
    }

    /**
     * The primary manager has the registered providers plus the built-in provider keyed by WEBUI.
     * The secondary one is a bare manager with no providers added.
     */
    @Override
    public OpSuggestionManager getSuggestionManager() {
        OpSuggestionManager mgr = OpSuggestionManagerFactory.CreateSuggestionManager();
        SuggestionProviders.registerProviders(mgr);
        mgr.AddProvider(new OpBuiltinSuggestionProvider(), SuggestionType.WEBUI.toString());
        return mgr;
    }

    @Override
    public OpSuggestionManager getSecondarySuggestionManager() {
        return OpSuggestionManagerFactory.CreateSuggestionManager();
    }

    @Override
    public BookmarkSource getBookmarkSource() {
        return new DefaultBookmarkSource();
    }

    @Override
    public GpuInfoHolder getGpuInfoHolder() {
        return new GpuInfoLoader();
    }

    @Override
    public BreakpadReporter getBreakpadReporter() {
        return new ChromiumBreakpadReporter();
    }

    @Override
    public StartPageItemProvider getStartPageItemProvider() {
        return new StartPageFactory();
    }

    @Override
    public PreferenceStore getPreferenceStore() {
        // The URL fixer is handed this factory as its owner and serves as the PreferenceStore.
        return new UrlFixer(this);
    }
}
