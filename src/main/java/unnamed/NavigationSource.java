/*
 * Eleven navigation origins passed to TabController.loadUrl with each load.
 */
package unnamed;

public enum NavigationSource {
    Typed,
    SearchQuery,
    History,
    SavedPage,
    Link,
    UiLink,
    News,
    Portal,
    Favorite,
    Bookmark,
    External,
}
