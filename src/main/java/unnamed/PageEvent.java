package unnamed;

/**
 * Posted when a menu is closing.
 */
public class PageEvent {
}
