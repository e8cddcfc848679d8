/*
 * History-backed Suggestion of type HISTORY with a caller-supplied relevance and a title that
 * falls back to the entry's URL.
 */
package unnamed;

import android.text.TextUtils;

public class HistorySuggestion extends Suggestion {
	private final HistoryEntry historyItem;
	private final int relevance;

	public HistorySuggestion(HistoryEntry historyItem, int relevance) {
		this.historyItem = historyItem;
		this.relevance = relevance;
	}

	@Override
	public boolean isSearch() {
		return false;
	}

	@Override
	public SuggestionType getType() {
		return SuggestionType.HISTORY;
	}

	@Override
	public String getTitle() {
		String title = historyItem.getTitle();
		// TextUtils.isEmpty is true for both null and empty titles; in either case the normalized
		// URL is shown instead.
		if (TextUtils.isEmpty(title)) {
			title = UrlUtils.normalize(historyItem.getUrl());
		}
		return title;
	}

	@Override
	public String getUrl() {
		return historyItem.getUrl();
	}

	@Override
	public int getRelevance() {
		return relevance;
	}
}
