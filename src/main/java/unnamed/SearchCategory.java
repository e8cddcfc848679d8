/*
 * A value holder that does not change: the constructor stores text, label and engine without
 * checks, and the getters return them as stored, so any of them may be null.
 */
package unnamed;

/**
 * A search that a page stands for: the query, the label shown before it and the engine that ran it.
 */
public class SearchCategory {
    private final String text;
    private final String label;
    private final SearchEngine engine;

    public SearchCategory(String text, String label, SearchEngine engine) {
        this.text = text;
        this.label = label;
        this.engine = engine;
    }

    public String getText() {
        return text;
    }

    public String getLabel() {
        return label;
    }

    public SearchEngine getEngine() {
        return engine;
    }
}
