/*
 * Holds one search query string, which cannot change once set.
 */
package unnamed;

public class SearchQuery {

    public final String value;

    public SearchQuery(String value) {
        this.value = value;
    }
}
