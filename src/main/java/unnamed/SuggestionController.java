/*
 * Routes queries to the native suggestion manager and reports changed results to a listener. Each
 * query gets its own SuggestionQueryCallback, which reads and updates lastQuery and lastResults
 * here. The listener is called only when the query text or the result list differs from the last
 * report.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.op.OpSuggestionManager;
import com.opera.android.op.SuggestionProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuggestionController {
	private final OpSuggestionManager manager;
	final SuggestionsListener listener;
	String lastQuery;

	List lastResults = new ArrayList();

	public SuggestionController(SuggestionsListener listener, OpSuggestionManager manager) {
		this.manager = manager;
		this.listener = listener;
	}

	public void addSource(SuggestionSource source, SuggestionType type) {
		// Wraps a SuggestionSource in a native provider and registers it under the type's constant
		// name.
		addProvider(SuggestionProviders.toNativeProvider(source), type);
	}

	void addProvider(SuggestionProvider provider, SuggestionType type) {
		manager.AddProvider(provider, type.toString());
	}

	public void query(String text, boolean isPrivate) {
		manager.Query(text, isPrivate,
				new SuggestionQueryCallback(this, text));
	}

	/**
	 * TextUtils.equals treats two nulls as equal, and List.equals compares the items in order. The
	 * same query with equal items therefore counts as unchanged.
	 */
	boolean isResultChanged(String query, List newResults) {
		return !TextUtils.equals(lastQuery, query) ||
						!lastResults.equals(newResults);
	}

	public void cancel() {
		// Clears the stored results before notifying, so the listener receives the last query with
		// an empty list.
		lastResults.clear();
		manager.Cancel();
		listener.onSuggestionsChanged(lastQuery, Collections.unmodifiableList(lastResults));
	}
}
