/*
 * Contract for a producer that reports its list via SuggestionCallback.
 */
package unnamed;

interface SuggestionSource {
	void query(String text, boolean added, SuggestionCallback callback);
}
