/*
 * Connects the Java suggestion sources to the native suggestion manager. registerProviders adds
 * seven providers, keyed by each SuggestionType's constant name. Two providers share FAVORITE and
 * two share HISTORY, so each of those types gets results from both.
 */
package unnamed;

import com.opera.android.op.OpSuggestionManager;
import com.opera.android.op.OpSuggestionProvider;

public final class SuggestionProviders {
	/**
	 * Adapts a SuggestionSource to the native provider interface.
	 */
	public static OpSuggestionProvider toNativeProvider(SuggestionSource source) {
		return new SuggestionProviderAdapter(source);
	}

	public static void registerProviders(OpSuggestionManager manager) {
		// Both service lookups are cast to concrete types; a different implementation would throw
		// ClassCastException here.
		BookmarkManager bookmarkService = (BookmarkManager) ServiceLocator.getBookmarkService();
		FavoritesManager bookmarks = (FavoritesManager) SavedPageManager.getInstance();
		manager.AddProvider(bookmarkService.getSuggestionProvider(),
				SuggestionType.BOOKMARK.toString());
		manager.AddProvider(bookmarks.getSuggestionProvider(),
				SuggestionType.FAVORITE.toString());
		// A second FAVORITE provider, which matches saved pages by title words.
		manager.AddProvider(toNativeProvider(new BookmarkSuggestionSource(bookmarks)),
				SuggestionType.FAVORITE.toString());

		manager.AddProvider(toNativeProvider(new HistorySuggestionSource()),
				SuggestionType.HISTORY.toString());
		// A second HISTORY provider that uses plain search instead of the prefix tree.
		manager.AddProvider(toNativeProvider(new PlainHistorySuggestionSource()),
				SuggestionType.HISTORY.toString());

		manager.AddProvider(toNativeProvider(new RemoteSearchSuggestionSource(SearchEngineManager.getInstance())),
				SuggestionType.SEARCH.toString());
		manager.AddProvider(toNativeProvider(new TypedSuggestionSource()),
				SuggestionType.TYPED.toString());
	}
}
