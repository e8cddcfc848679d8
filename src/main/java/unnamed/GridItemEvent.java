package unnamed;

/**
 * Events passed to grid item listeners; GridItem itself dispatches the title, URL and thumbnail
 * ones.
 */
public enum GridItemEvent {
    FAVORITE_ADDED,
    FAVORITE_REMOVED,
    FAVORITE_MOVED,
    TITLE_CHANGED,
    URL_CHANGED,
    ICON_CHANGED,
    THUMBNAIL_CHANGED
}
