package unnamed;

/**
 * Posted by the plus menu to bookmark the current page.
 */
public class AddBookmarkEvent {
}
