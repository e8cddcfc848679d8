/*
 * Receives a query together with its current list of suggestions.
 */
package unnamed;

import java.util.List;

public interface SuggestionsListener {
	void onSuggestionsChanged(String query, List suggestions);
}
