/*
 * Turns typed text into a URL to load, and maps loaded URLs back to the engine and query that
 * produced them. Engine URL templates use %s for the query and %i for an id field, and the same
 * templates are matched in reverse with regular expressions.
 */
package unnamed;

import com.opera.android.op.GURL;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchUrlHelper {

    /**
     * @return URL to load in a browser from the given query.
     */
    public static GURL resolveUrl(String userStr, BookmarkDetails bkd) {
        // Text that already parses as a valid URL is returned unchanged.
        GURL url = new GURL(userStr);
        if (!url.is_valid()) {
            if (UrlUtils.isUrlLike(userStr)) {
                // apply resolver first before performing search
                userStr = ServiceLocator.getPreferences().fixupUrl(userStr);
                url = new GURL(userStr);
                if (url.is_valid()) {
                    return url;
                }
            }
            // Searches with the bookmark's engine when there is one; buildSearchUrl falls back to
            // the default engine.
            url = buildSearchUrl(userStr, bkd != null ? bkd.getEngine() : null);
        }
        return url;
    }

    public static BookmarkDetails findSearchEngineFor(GURL url) {
        String urls = url.spec();
        SearchEngine engine;
        String query;
        int count = SearchEngineManager.getInstance().getEngineCount();
        // The first visible engine whose template matches wins, and its query is URL-decoded.
        // Unmatched URLs get details without an engine.
        for (int i = 0; i < count; i++) {
            engine = SearchEngineManager.getInstance().getEngineAt(i);
            if (engine == null || engine.isHidden()) {
                continue;
            }
            query = extractQuery(engine.getUrlTemplate(), urls);
            if (query != null) {
                try {
                    return new BookmarkDetails(urls, URLDecoder.decode(query, "UTF8"), engine);
                } catch (UnsupportedEncodingException e) {
                    // UTF8 should be supported in any Java
                }
            }
        }
        return new BookmarkDetails(urls);
    }


    public static GURL toSearchUrl(String query) {
        return buildSearchUrl(query, SearchEngineManager.getInstance().getDefaultEngine());
    }

    public static GURL buildSearchUrl(String query, SearchEngine source) {
        GURL url;
        SearchEntry t;
        // The default engine is skipped here because the next block tries it anyway.
        if (source != null && source != SearchEngineManager.getInstance().getDefaultEngine()) {
            t = SearchEntry.create(source, source.getUrlTemplate(), query);
            if (t != null) {
                url = new GURL(t.toUrl(false));
                if (url.is_valid()) {
                    return url;
                }
            }
        }
        source = SearchEngineManager.getInstance().getDefaultEngine();
        if (source != null) {
            t = SearchEntry.create(source, source.getUrlTemplate(), query);
            if (t != null) {
                url = new GURL(t.toUrl(false));
                if (url.is_valid()) {
                    return url;
                }
            }
        }
        assert false;
        // no engine gave a valid URL: fall back to a plain Google search
        String encoded = "";
        try {
            encoded = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return new GURL("https://www.google.com/search/?q=" + encoded);
    }

    /**
     * Returns the text captured by the template's first %s, or null when the whole url does not
     * match or the template has no %s.
     */
    public static String extractQuery(String engineTemplate, String url) {
        Pattern p = buildQueryPattern(engineTemplate);
        Matcher m = p.matcher(url);
        return (m.matches() && m.groupCount() > 0) ? m.group(1) : null;
    }

    /**
     * Builds a regex that must match the whole url. Literal text is quoted, %s becomes a lazy
     * capture group and %i a lazy non-capturing wildcard. Example: "a?q=%s&c=%i" gives
     * quote("a?q="), (.*?), quote("&c="), (?:.*?), then the quoted empty tail.
     */
    private static Pattern buildQueryPattern(String engineTemplate) {
        String s = "";
        int pos = 0;
        int tmp;
        // A '%' that is the last character ends the loop and is quoted with the remaining text.
        while ((tmp = engineTemplate.indexOf('%', pos)) != -1 && tmp + 1 != engineTemplate.length()) {
            s += Pattern.quote(engineTemplate.substring(pos, tmp));
            pos = tmp + 1;
            switch (engineTemplate.charAt(pos++)) {
                case 'i': // %i search id field
                    s += "(?:.*?)";
                    break;
                case 's': // %s search query field
                    s += "(.*?)";
                    break;
                default: // unknown field, matched literally
                    s += Pattern.quote(engineTemplate.substring(pos - 2, pos));
                    break;
            }
        }
        return Pattern.compile(s += Pattern.quote(engineTemplate.substring(pos)));
    }
}
