/*
 * Receives suggestion strings for a search request.
 */
package unnamed;

public interface SuggestionsCallback
{
    void onSuggestions(final String[] p0);
}
