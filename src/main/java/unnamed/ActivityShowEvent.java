package unnamed;

/**
 * Asks the browser to save the current page for offline reading.
 */
public class ActivityShowEvent {
}
