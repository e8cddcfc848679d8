/*
 * Suggests saved pages whose titles match the typed words. Each result has relevance 900. Empty
 * text yields an empty list. The callback is invoked once, synchronously, and the added flag is
 * not consulted.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BookmarkSuggestionSource implements SuggestionSource {
	private SavedPageManager bookmarks;

	public BookmarkSuggestionSource(SavedPageManager bookmarks) {
		this.bookmarks = bookmarks;
	}

	public void query(String text, boolean added, SuggestionCallback callback) {
		List suggestions = new ArrayList();
		// Skips the lookup for empty text but still reports an empty list.
		if (text.length() > 0) {
			List results = bookmarks.findByTitleWords(text);
			for (Object data : results) {
				GridItem bookmark = (GridItem) data;
				int relevance = 900;
				suggestions.add(new BookmarkSuggestion(bookmark, relevance));
			}
		}
		callback.onSuggestionsReady(suggestions);
	}

}
