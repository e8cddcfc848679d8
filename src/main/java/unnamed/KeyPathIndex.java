/*
 * splitQuery splits exactly as splitWords does, so query and title words compare on equal terms;
 * matchWords splits the key again on every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Splits titles and queries into lower-case words for KeyPrefixIndex and checks a title against
 * the words of a query.
 */
class KeyPathIndex {

    /**
     * One-letter words match whole words only; longer words also match as a prefix.
     */
    static boolean allowsPrefix(String word) {
        return word.length() > 1;
    }

    /**
     * Words are runs of letters and digits. "Mini Browser, 7.5" gives [mini, browser, 7, 5].
     */
    List splitWords(String key) {
        List words = new ArrayList();
        // Lower-casing follows the default locale. A leading separator gives an empty first piece,
        // e.g. ",mini" gives "" and "mini", and the length check drops it.
        for (String word : key.toLowerCase(Locale.getDefault()).split("[^\\p{L}\\p{N}]+")) {
            if (word.length() > 0) {
                words.add(word);
            }
        }
        return words;
    }

    List splitQuery(String query) {
        return splitWords(query);
    }

    /**
     * Returns the words of key that the query words match, or null when a query word matches none.
     */
    List matchWords(String key, List queryWords) {
        List keyWords = splitWords(key);
        List matched = new ArrayList();
        for (Object o : queryWords) {
            String queryWord = (String) o;
            String found = null;
            for (Object k : keyWords) {
                String keyWord = (String) k;
                // The first key word that fits is taken. For key "mini browser", query "br"
                // matches "browser" as a prefix, but "b" needs a word that is exactly "b", so it
                // gives null.
                if (allowsPrefix(queryWord) ? keyWord.startsWith(queryWord) : keyWord.equals(queryWord)) {
                    found = keyWord;
                    break;
                }
            }
            if (found == null) {
                return null;
            }
            matched.add(found);
        }
        // An empty query list gives an empty list, not null.
        return matched;
    }
}
