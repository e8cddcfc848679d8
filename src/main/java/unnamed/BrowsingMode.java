/*
 * Two browsing modes, Default and Private, returned by TabController.getMode.
 */
package unnamed;

public enum BrowsingMode {
    Default,
    Private,
}
