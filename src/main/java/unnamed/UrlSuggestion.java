/*
 * An immutable suggestion built from a URL and a title that always reports itself as a non-search
 * entry with the highest relevance.
 */
package unnamed;

/**
 * An open tab offered by the favorite add dialog: its URL and title. ListSuggestionSource wraps it
 * in a ListSuggestion.
 */
public class UrlSuggestion extends Suggestion {
	private final String url;
	private final String title;

	public UrlSuggestion(String url, String title) {
		this.url = url;
		this.title = title;
	}

	@Override
	public boolean isSearch() {
		return false;
	}

	@Override
	public SuggestionType getType() {
		// Reported as HISTORY, so consumers treat it the way they treat that type.
		return SuggestionType.HISTORY;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public int getRelevance() {
		// Integer.MAX_VALUE is the largest possible int, so no other suggestion can report a
		// higher relevance.
		return Integer.MAX_VALUE;
	}
}
