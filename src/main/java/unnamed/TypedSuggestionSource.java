/*
 * Suggests known domains that start with the typed text once its scheme is removed. Every domain
 * scores a flat 700.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class TypedSuggestionSource implements SuggestionSource {
	private int getScore(DomainEntry domain) {
		return 700;
	}

	@Override
	public void query(String text, boolean added, SuggestionCallback callback) {
		String domain = UrlUtils.stripScheme(text);
		List suggestions = new ArrayList();

		// If removing the scheme leaves nothing, no lookup is done and the callback gets an empty
		// list.
		if (domain.length() > 0) {
			List entries =
					DomainManager.getInstance().findByPrefix(domain);

			for(Object object : entries) {
				DomainEntry e = (DomainEntry) object;
				int relevance = getScore(e);
				suggestions.add(new TypedSuggestion(e.getDomain(), relevance));
			}
		}

		callback.onSuggestionsReady(suggestions);
	}
}
