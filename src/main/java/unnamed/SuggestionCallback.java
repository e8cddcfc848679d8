/*
 * Receives the finished suggestion list from a source.
 */
package unnamed;

import java.util.List;

public interface SuggestionCallback {
	void onSuggestionsReady(List suggestions);
}
