/*
 * Converts the search engine's string results into RemoteSearchSuggestions for the caller. It
 * keeps engine order and scores each result through its owning source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class SearchResultsCallback implements SuggestionsCallback {
	final RemoteSearchSuggestionSource owner;
	final boolean urlLike;
	final SuggestionCallback callback;

	SearchResultsCallback(
			RemoteSearchSuggestionSource remoteSearchSuggestionSource,
			boolean urlLike, SuggestionCallback callback) {
		super();
		this.owner = remoteSearchSuggestionSource;
		this.urlLike = urlLike;
		this.callback = callback;
	}

	@Override
	public void onSuggestions(final String[] searchResults) {
		// Takes at most the owner's maximum, so an empty array yields an empty list.
		int results = Math.min(owner.getMaxResults(), searchResults.length);
		List suggestions = new ArrayList(results);
		for (int i = 0; i < results; i++) {
			Suggestion suggestion =
					new RemoteSearchSuggestion(
							searchResults[i],
							owner.getScore(searchResults[i], i, searchResults.length, urlLike));
			suggestions.add(suggestion);
		}

		callback.onSuggestionsReady(suggestions);
	}
}
