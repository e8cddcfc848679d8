/*
 * Reads one predefined search engine from the attributes of a provider start tag into public
 * fields, and resolves its icon name to a drawable id in the given package. Only the current tag
 * is read; the parser is not advanced. Parse or I/O errors yield null, while a missing icon raises
 * MissingResourceException, which is not caught here.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;
import java.util.MissingResourceException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class SearchEngineParser {

    private static final boolean assertionsDisabled = !SearchEngineManager.class.desiredAssertionStatus();
    public boolean isDefault;
    public boolean isProtected;
    public String name;
    public String url;
    public String id;
    public String suggestUrl;
    public int iconResId;

    private SearchEngineParser() {
    }

    public static SearchEngineParser parse(XmlPullParser xmlpullparser, Resources resources, String s) {
        SearchEngineParser searchengineparser;
        searchengineparser = new SearchEngineParser();
        try {
            // Event type 2 is START_TAG; the parser must be on a provider tag in any namespace.
            xmlpullparser.require(2, null, "provider");
            // Boolean.parseBoolean gives false for an absent attribute, so the flags default to
            // off.
            searchengineparser.isDefault = Boolean.parseBoolean(xmlpullparser.getAttributeValue(null, "default"));
            searchengineparser.isProtected = Boolean.parseBoolean(xmlpullparser.getAttributeValue(null, "protected"));
            searchengineparser.name = xmlpullparser.getAttributeValue(null, "name");
            searchengineparser.url = xmlpullparser.getAttributeValue(null, "url");
            searchengineparser.id = xmlpullparser.getAttributeValue(null, "id");
            searchengineparser.suggestUrl = xmlpullparser.getAttributeValue(null, "suggest");
            String s1 = xmlpullparser.getAttributeValue(null, "icon");
            // getIdentifier returns 0 when no drawable of that name exists, which the two checks
            // below treat as an error.
            searchengineparser.iconResId = resources.getIdentifier(s1, "drawable", s);
            if (!assertionsDisabled && searchengineparser.iconResId == 0) {
                throw new AssertionError();
            }
            if (searchengineparser.iconResId == 0) {
                throw new MissingResourceException((new StringBuilder()).append("Unable to find icon drawable ('").append(s1).append("') for predefined search engine: ").append(searchengineparser.name).toString(), null, s1);
            }
        } catch (XmlPullParserException | IOException e) {
            searchengineparser = null;
        }
        return searchengineparser;
    }

}
