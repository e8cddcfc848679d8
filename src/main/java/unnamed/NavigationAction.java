/*
 * Steps of an in-page find session; BrowserEventHandler takes no action on START.
 */
package unnamed;

public enum NavigationAction {
    START, UPDATE, NEXT, PREVIOUS, CANCEL
}
