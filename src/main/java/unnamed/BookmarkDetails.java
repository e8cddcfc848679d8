/*
 * An immutable value. Query and engine are null when it is built from a URL alone.
 */
package unnamed;

/**
 * The address of a bookmark or favorite as edited: its URL and, when the URL is a search of a
 * known engine, the search query and that engine.
 */
public class BookmarkDetails {
    private final String url;
    private final String query;
    private final SearchEngine engine;

    public BookmarkDetails(String url) {
        // Leaves query and engine null, so getQueryOrUrl returns the URL.
        this(url, null, null);
    }

    public BookmarkDetails(String url, String query, SearchEngine engine) {
        this.url = url;
        this.query = query;
        this.engine = engine;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The text shown for editing: the search query when there is one, otherwise the URL.
     */
    public String getQueryOrUrl() {
        // Any non-null query wins. With query "cats", the text is "cats" whatever the URL.
        return query != null ? query : url;
    }

    /**
     * The engine is null when no query was given.
     */
    public SearchEngine getEngine() {
        return engine;
    }
}
