package unnamed;

import com.getgamebeta.browser.R;
import com.opera.android.crashhandler.BreakpadReporter;
import com.opera.android.crashhandler.ChromiumBreakpadReporter;
import com.opera.android.op.OpBuiltinSuggestionProvider;
import com.opera.android.op.OpSuggestionManager;
import com.opera.android.op.OpSuggestionManagerFactory;

/**
 * Every getter builds a new instance on each call. Callers needing one shared object must keep it
 * themselves.
 */
public class ComponentFactory implements ServiceLocator2 {

    @Override
    public ViewBinding getServiceA() {
        return new ActivityConfig();
    }

    @Override
    public FavoritesManager getServiceB() {
        return new FavoritesManager2(true, R.string.bookmarks_fragment_title);
    }

    @Override
    public BookmarkModel2 getServiceC() {
        return new BookmarkMigrationFragment();
    }

    @Override
    public SettingsManager2 getServiceD() {
        return new ChoiceSettingsManager();
    }

    @Override
    public BrowserReadyListener getServiceE() {
        return new FeatureRegistrar();
    }

    /**
     * F has the registered providers plus the built-in provider keyed by WEBUI. G returns a bare
     * manager with no providers added.
     */
    @Override
    public OpSuggestionManager getServiceF() {
        OpSuggestionManager mgr = OpSuggestionManagerFactory.CreateSuggestionManager();
        SuggestionProviders.registerProviders(mgr);
        mgr.AddProvider(new OpBuiltinSuggestionProvider(), SuggestionType.WEBUI.toString());
        return mgr;
    }

    @Override
    public OpSuggestionManager getServiceG() {
        return OpSuggestionManagerFactory.CreateSuggestionManager();
    }

    @Override
    public BookmarkSource getServiceH() {
        return new DefaultBookmarkSource();
    }

    @Override
    public GpuInfoHolder getServiceI() {
        return new GpuInfoLoader();
    }

    @Override
    public BreakpadReporter getServiceJ() {
        return new ChromiumBreakpadReporter();
    }

    @Override
    public StartPageItemProvider getServiceK() {
        return new StartPageFactory();
    }

    @Override
    public PreferenceStore getServiceL() {
        // The fixer keeps a reference to this factory.
        return new UrlFixer(this);
    }
}
