package unnamed;

/**
 * Asks the browser to share the current page.
 */
public class ShareEvent {
}
