/*
 * Carries two strings, which onAddSearchEngine passes in order to showAddSearchEngineDialog.
 */
package unnamed;

public class AddSearchEngineEvent
{
    public final String first;
    public final String second;

    public AddSearchEngineEvent(final String first, final String second) {
        this.first = first;
        this.second = second;
    }
}
