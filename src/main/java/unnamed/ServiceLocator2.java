/*
 * Interface with one getter per shared app service, such as bookmarks, settings, suggestions and
 * crash reporting. It sets no rules for when those objects are created or how long they live.
 */
package unnamed;

import com.opera.android.crashhandler.BreakpadReporter;
import com.opera.android.op.OpSuggestionManager;

public interface ServiceLocator2 {
	ViewBinding getViewBinding();
	SavedPageManager getFavoritesManager();
	BookmarkService getBookmarkModel();
	SettingsManager2 getSettingsManager();
	BrowserReadyListener getBrowserReadyListener();
	OpSuggestionManager getSuggestionManager();
	OpSuggestionManager getSecondarySuggestionManager();
	BookmarkSource getBookmarkSource();
	GpuInfoHolder getGpuInfoHolder();
	BreakpadReporter getBreakpadReporter();
	StartPageItemProvider getStartPageItemProvider();
	PreferenceStore getPreferenceStore();
}
