/*
 * Suggestion of type FAVORITE backed by a GridItem. The title and URL are read from the item on
 * each call, and the relevance is fixed by the caller.
 */
package unnamed;

public class BookmarkSuggestion extends Suggestion {
	private final GridItem bookmark;
	private final int relevance;

	public BookmarkSuggestion(GridItem bookmark, int relevance) {
		this.bookmark = bookmark;
		this.relevance = relevance;
	}

	@Override
	public boolean isSearch() {
		return false;
	}

	@Override
	public SuggestionType getType() {
		return SuggestionType.FAVORITE;
	}

	@Override
	public String getTitle() {
		return bookmark.getTitle();
	}

	@Override
	public String getUrl() {
		return bookmark.getUrl();
	}

	@Override
	public int getRelevance() {
		return relevance;
	}
}
