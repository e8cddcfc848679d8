package unnamed;

/**
 * Constant names are the type strings exchanged with the manager. NativeSuggestion's valueOf
 * throws on any name not listed here.
 */
public enum SuggestionType {
	BOOKMARK,
	TYPED,
	HISTORY,
	FAVORITE,
	/**
	 * Search suggested by default search engine.
	 */
	SEARCH_SUGGESTION,
	SEARCH,
	SEARCH_HISTORY,
	WEBUI
}
