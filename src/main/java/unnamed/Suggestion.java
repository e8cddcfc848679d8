/*
 * Base type for every suggestion kind. It defines the shared accessors and an ordering by
 * relevance, then title, then URL.
 */
package unnamed;

public abstract class Suggestion implements Comparable {
	/**
	 * Relevance in descending order;
	 * if equal, then title and url lexicographically.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public int compareTo(final Object another) {
		return compareSuggestion((Suggestion)another);
	}

	public abstract boolean isSearch();

	public abstract SuggestionType getType();

	public abstract String getTitle();

	public abstract String getUrl();

	public abstract int getRelevance();

	/**
	 * Defaults to the real URL; subclasses may override it to show something else.
	 */
	public String getDisplayUrl() {
		return getUrl();
	}

	public int compareSuggestion(final Suggestion rhs) {
		// Subtracting in rhs−this order sorts higher relevance first. For example, 900 against 700
		// gives −200, so the 900 suggestion comes first.
		int d = rhs.getRelevance() - getRelevance();
		if (d == 0) {
			// Ties fall back to String.compareTo on titles, then on URLs.
			d = getTitle().compareTo(rhs.getTitle());
			if (d == 0) {
				d = getUrl().compareTo(rhs.getUrl());
			}
		}
		return d;
	}
}
