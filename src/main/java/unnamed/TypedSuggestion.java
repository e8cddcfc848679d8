package unnamed;

public class TypedSuggestion extends Suggestion {
	private final String text;
	private final int relevance;

	public TypedSuggestion(String text, int relevance) {
		this.text = text;
		this.relevance = relevance;
	}

	@Override
	public boolean isSearch() {
		return false;
	}

	@Override
	public SuggestionType getType() {
		return SuggestionType.TYPED;
	}

	@Override
	public String getTitle() {
		return text;
	}

	@Override
	public String getUrl() {
		return "http://" + text;
	}

	@Override
	public int getRelevance() {
		return relevance;
	}
}
