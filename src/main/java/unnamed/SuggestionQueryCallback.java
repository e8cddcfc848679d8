/*
 * Handles the native manager's answer for one query. It converts the returned items to
 * NativeSuggestions in order and updates the controller's stored state only when the result
 * differs. Every other argument type is ignored.
 */
package unnamed;

import com.opera.android.op.OpArguments;
import com.opera.android.op.OpCallback;
import com.opera.android.op.OpSuggestionArguments;
import com.opera.android.op.SuggestionItem;
import com.opera.android.op.SuggestionItemList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class SuggestionQueryCallback extends OpCallback {
	final SuggestionController controller;
	/**
	 * The text this callback was created for; it is compared and stored alongside the results.
	 */
	final String query;

	SuggestionQueryCallback(SuggestionController controller, String query) {
		this.controller = controller;
		this.query = query;
	}

	@Override
	public void Run(OpArguments arguments) {
		if (arguments instanceof OpSuggestionArguments) {
			OpSuggestionArguments args = (OpSuggestionArguments) arguments;
			SuggestionItemList items = args.getItems();
			// The native size is narrowed to int and used only as the list's initial capacity.
			List results = new ArrayList(
					(int) items.size());
			for (Object o : items) {
				SuggestionItem item = (SuggestionItem) o;
				results.add(new NativeSuggestion(item));
			}

			// Stores the new list and query before notifying, so the controller's next comparison
			// uses them. The listener receives a read-only view.
			if (controller.isResultChanged(query, results)) {
				controller.lastResults = results;
				controller.lastQuery = query;
				controller.listener.onSuggestionsChanged(
						controller.lastQuery, Collections.unmodifiableList(controller.lastResults));
			}
		}
	}
}
