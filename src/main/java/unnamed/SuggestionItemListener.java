package unnamed;

/**
 * Notifications for a single suggestion being added or removed.
 */
public interface SuggestionItemListener {
	void onSuggestionClicked(Suggestion item);

	void onSuggestionCopied(Suggestion item);
}
