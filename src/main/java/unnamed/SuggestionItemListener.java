package unnamed;

/**
 * Told when a suggestion row is tapped (open it) or its arrow is tapped (copy it into the field).
 */
public interface SuggestionItemListener {
	void onSuggestionClicked(Suggestion item);

	void onSuggestionCopied(Suggestion item);
}
