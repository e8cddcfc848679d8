/*
 * Fixed-title, fixed-URL HISTORY suggestion with relevance 0, so it sorts after any suggestion of
 * positive relevance.
 */
package unnamed;

class TopSite extends Suggestion {
	final TopSitesSuggestionSource owner;
	final String title;
	final String url;

	TopSite(TopSitesSuggestionSource owner, String title, String url) {
		this.owner = owner;
		this.title = title;
		this.url = url;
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
		return title;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public int getRelevance() {
		return 0;
	}
}
