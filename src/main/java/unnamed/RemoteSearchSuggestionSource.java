/*
 * Asks the default search engine for suggestions on the typed text and passes its answer through
 * SearchResultsCallback. Text that UrlUtils.isInternalPage accepts gets an immediate empty list
 * instead.
 */
package unnamed;

import java.util.Collections;

public class RemoteSearchSuggestionSource implements SuggestionSource {
	private final DefaultEngineProvider provider;

	public RemoteSearchSuggestionSource(DefaultEngineProvider provider) {
		this.provider = provider;
	}

	/**
	 * Base 600, or 300 when the text looks like a URL, plus the number of results after position
	 * n. Ten results give 610 at n = 0 and 607 at n = 3; URL-like text gives 310 at n = 0.
	 */
	protected int getScore(String a, final int n, final int size, boolean urlLike) {
		int relevance;
		relevance = urlLike ? 300 : 600;
		return relevance + (size - n);
	}

	private boolean isUrl(final String s) {
		return UrlUtils.isInternalPage(s);
	}

	@Override
	public void query(final String text, boolean added,
			final SuggestionCallback callback) {
		if (!isUrl(text)) {
			// Decided once per query and carried in the callback, so all results of this query
			// share the same base score.
			final boolean urlLike = UrlUtils.isUrlLike(text);
			SuggestionsCallback remoteCallback = new SearchResultsCallback(this, urlLike, callback);
			provider.getDefaultEngine().requestSuggestions(text, added, remoteCallback);
		}
		else {
			callback.onSuggestionsReady(Collections.emptyList());
		}
	}

	/**
	 * Caps how many engine results become suggestions.
	 */
	protected int getMaxResults() {
		return 4;
	}
}
