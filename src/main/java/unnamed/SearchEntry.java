/*
 * A search value that never changes and can only be made through create, which rejects a missing
 * engine or a template without %s. withQuery and derive copy the engine and template into new
 * entries. toUrl fills the template in, and derive works the other way, using SearchUrlHelper to
 * take the query back out of a page URL.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * A search made with an engine: the engine, its URL template (%s marks the query) and the query.
 */
public class SearchEntry {
    private final SearchEngine engine;
    private final String template;
    private final String query;

    private SearchEntry(SearchEngine engine, String template, String query) {
        this.engine = engine;
        this.template = template;
        this.query = query;
    }

    /**
     * Null without an engine or a template that has a place for the query.
     */
    public static SearchEntry create(SearchEngine engine, String template, String query) {
        if (engine == null || template == null || !template.contains("%s")) {
            return null;
        }
        return new SearchEntry(engine, template, query);
    }

    public static boolean isEmpty(SearchEntry entry) {
        // A missing entry counts as empty, and so does a query that is null or empty.
        return entry == null || TextUtils.isEmpty(entry.query);
    }

    public SearchEngine getEngine() {
        return engine;
    }

    public String getTemplate() {
        return template;
    }

    public String getQuery() {
        return query;
    }

    public SearchEntry withQuery(String query) {
        return new SearchEntry(engine, template, query);
    }

    /**
     * The template with the encoded query in place. %i, the search id field, is filled only when
     * tracking is allowed.
     */
    public String toUrl(boolean allowTracking) {
        // Every %s is replaced, and a null query is encoded as empty text; a template q=%s with
        // the query a b gives q=a%20b.
        String url = template.replace("%s", Uri.encode(query == null ? "" : query));
        // Without tracking, %i is removed outright and the rest of the URL stays as it was.
        return url.replace("%i", allowTracking ? Integer.toString(engine.getId()) : "");
    }

    /**
     * The entry for a page reached from this search: the query read back from url (or else from
     * originalUrl) when it still fits the template, or an entry without a query.
     */
    public SearchEntry derive(String url, String originalUrl) {
        // url comes first, and originalUrl is tried only when url yields nothing; when neither has
        // a query, the new entry has a null query.
        String found = url != null ? SearchUrlHelper.extractQuery(template, url) : null;
        if (found == null && originalUrl != null) {
            found = SearchUrlHelper.extractQuery(template, originalUrl);
        }
        return new SearchEntry(engine, template, found != null ? Uri.decode(found) : null);
    }
}
