/*
 * Search suggestion of type SEARCH_SUGGESTION. The suggested text serves as both title and URL,
 * and isSearch is always true.
 */
package unnamed;

/**
 * Suggestion from the default search engine.
 */
class RemoteSearchSuggestion extends Suggestion {
	private final String text;
	private final int relevance;

	public RemoteSearchSuggestion(final String text, final int relevance) {
		this.text = text;
		this.relevance = relevance;
	}

	@Override
	public SuggestionType getType() {
		return SuggestionType.SEARCH_SUGGESTION;
	}

	@Override
	public String getTitle() {
		return text;
	}

	@Override
	public String getUrl() {
		return text;
	}

	@Override
	public boolean isSearch() {
		return true;
	}

	@Override
	public int getRelevance() {
		return relevance;
	}
}
