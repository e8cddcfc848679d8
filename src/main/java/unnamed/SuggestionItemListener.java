package unnamed;

/**
 * Notifications for a single suggestion being added or removed.
 */
public interface SuggestionItemListener {
	void onItemAdded(Suggestion item);

	void onItemRemoved(Suggestion item);
}
