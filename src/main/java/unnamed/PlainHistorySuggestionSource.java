/*
 * Suggests history entries that HistoryManager.search returns for the typed text. Each entry
 * scores 900 plus its group index, so an entry in group 2 scores 902. Empty text yields an empty
 * list.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class PlainHistorySuggestionSource implements SuggestionSource {
	protected int getScore(final HistoryEntry h) {
		int score = 900;
		score += h.getGroupIndex();
		return score;
	}

	@Override
	public void query(final String text, final boolean added,
			final SuggestionCallback callback) {

		List suggestions = new LinkedList();
		if (text.length() > 0) {
			List matches = HistoryManager.getInstance().search(text);

			for(Object object : matches) {
				HistoryEntry h = (HistoryEntry) object;
				int relevance = getScore(h);
				suggestions.add(new HistorySuggestion(h, relevance));
			}
		}

		callback.onSuggestionsReady(suggestions);
	}
}
