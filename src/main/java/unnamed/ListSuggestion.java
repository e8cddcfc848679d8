/*
 * Wraps a UrlSuggestion as a HISTORY suggestion. With relevance Integer.MAX_VALUE, it sorts ahead
 * of any suggestion with a lower non-negative relevance.
 */
package unnamed;

class ListSuggestion extends Suggestion {
	final ListSuggestionSource owner;
	final UrlSuggestion item;

	ListSuggestion(ListSuggestionSource owner, UrlSuggestion item) {
		this.owner = owner;
		this.item = item;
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
		return item.getTitle();
	}

	@Override
	public String getUrl() {
		return item.getUrl();
	}

	@Override
	public int getRelevance() {
		return Integer.MAX_VALUE;
	}
}
