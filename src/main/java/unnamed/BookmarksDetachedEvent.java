package unnamed;

/**
 * Posted when the bookmarks panel detaches; the start page hides its passive dimmer.
 */
public class BookmarksDetachedEvent {
}
