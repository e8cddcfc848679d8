/*
 * Suggestion built from a native SuggestionItem. All fields are copied once at construction. Value
 * equality lets the controller detect an unchanged result list.
 */
package unnamed;

import com.opera.android.op.SuggestionItem;

final class NativeSuggestion extends Suggestion {

	private final SuggestionType type;
	private final String title;
	private final String url;
	private final int relevance;

	public NativeSuggestion(SuggestionItem item) {
		// valueOf parses the item's type string as a constant name and throws
		// IllegalArgumentException for any other string.
		type = SuggestionType.valueOf(item.getType());
		title = TextHelper.nullToEmpty(item.getTitle());
		url = TextHelper.nullToEmpty(item.getUrl());
		relevance = item.getRelevance();
	}

	@Override
	public boolean isSearch() {
		// Both the engine-suggested search and the plain search types count as searches.
		return type == SuggestionType.SEARCH_SUGGESTION
				|| type == SuggestionType.SEARCH;
	}

	@Override
	public SuggestionType getType() {
		return type;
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
		return relevance;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		NativeSuggestion item = (NativeSuggestion) o;

		// Compares all four fields, so two lists of NativeSuggestions are equal only when every
		// item matches in the same order.
		return relevance == item.relevance && title.equals(
				item.title) && type == item.type && url.equals(item.url);

	}

	@Override
	public int hashCode() {
		// Combines the same four fields with the usual 31 multiplier, consistent with equals.
		int result = type.hashCode();
		result = 31 * result + title.hashCode();
		result = 31 * result + url.hashCode();
		result = 31 * result + relevance;
		return result;
	}
}
