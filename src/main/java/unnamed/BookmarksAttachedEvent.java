package unnamed;

/**
 * Posted when the bookmarks panel attaches; the start page shows its passive dimmer.
 */
public class BookmarksAttachedEvent {
}
