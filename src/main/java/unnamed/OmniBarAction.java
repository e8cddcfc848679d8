/*
 * Actions the omni bar can carry out; SwitchMapHolder2 gives each one a case index.
 */
package unnamed;

public enum OmniBarAction {
    Go,
    FindInPage,
    DiscoverPreview,
    DiscoverArticlePlaceholder
}
