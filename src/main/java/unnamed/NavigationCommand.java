/*
 * Find event: the action to take and, for UPDATE, the text to search for.
 */
package unnamed;

public class NavigationCommand {

    public NavigationAction action;

    public String text;

    public NavigationCommand(NavigationAction action, String text) {
        this.action = action;
        this.text = text;
    }
}
