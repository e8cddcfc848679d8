/*
 * Suggests history entries whose keys match the typed text in the HistoryManager prefix tree,
 * returned in match order. Empty text yields an empty list.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class HistorySuggestionSource implements SuggestionSource {
	/**
	 * Scores 1000 when the entry's URL is also a saved page, otherwise 700, then adds the entry's
	 * group index. For example, a saved entry in group 3 scores 1003.
	 */
	protected int getScore(final KeyMatch m) {
		HistoryEntry e = (HistoryEntry) m.getObject();
		boolean addedToFavorites =
				SavedPageManager.getInstance().findByUrl(e.getUrl()) != null;
		int score = addedToFavorites ? 1000 : 700;
		score += e.getGroupIndex();
		return score;
	}

	@Override
	public void query(final String text, boolean added,
			final SuggestionCallback callback) {

		List suggestions = new LinkedList();
		if (text.length() > 0) {
			List matches = HistoryManager.getInstance().getPrefixTree().matches(text);

			for(Object object : matches) {
				KeyMatch m = (KeyMatch) object;
				int relevance = getScore(m);
				suggestions.add(
						new HistorySuggestion((HistoryEntry)m.getObject(), relevance));
			}
		}

		callback.onSuggestionsReady(suggestions);
	}
}
