/*
 * Snapshots URL suggestions from a model once, at construction. query then filters that snapshot
 * by URL substring. The snapshot holds at most maxCount entries with distinct URLs, and it
 * excludes saved pages and URLs for which UrlUtils.isOperaUi is true.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListSuggestionSource implements SuggestionSource {

	private final List suggestions = new ArrayList();
	private final int maxCount;
	private final SavedPageManager bookmarks;

	public ListSuggestionSource(
			int maxCount, SavedPageManager bookmarks, Iterable model) {
		super();
		this.maxCount = maxCount;
		this.bookmarks = bookmarks;
		collectItems(model);
	}

	private void collectItems(Iterable model) {
		Set urls = new HashSet();
		for (Object o : model) {
			UrlSuggestion item = (UrlSuggestion) o;
			// The size check runs before filtering, so skipped items never count toward maxCount;
			// a maxCount of 0 leaves the list empty.
			if (isFull()) {
				break;
			}
			// Checking the set before adding keeps only the first item for each URL.
			if (isBookmarked(item.getUrl())
					|| UrlUtils.isOperaUi(item.getUrl())
					|| urls.contains(item.getUrl())) {
				continue;
			}
			urls.add(item.getUrl());
			suggestions.add(new ListSuggestion(this, item));
		}
	}

	private boolean isFull() {
		return suggestions.size() == maxCount;
	}

	private boolean isBookmarked(String url) {
		return bookmarks.findByUrl(url) != null;
	}

	@Override
	public void query(String text, boolean added, SuggestionCallback callback) {
		List results = new ArrayList();
		for (Object o : suggestions) {
			ListSuggestion suggestion = (ListSuggestion) o;
			if (matches(suggestion, text)) {
				results.add(suggestion);
			}
		}
		callback.onSuggestionsReady(results);
	}

	private boolean matches(Suggestion suggestion, String text) {
		// Empty or null text returns every snapshot entry. Otherwise the URL must contain the text
		// as a case-sensitive substring, at any position.
		return TextUtils.isEmpty(text)
				|| TextUtils.indexOf(suggestion.getUrl(), text) >= 0;
	}


}
