package unnamed;

/**
 * Asks the browser to show its tabs.
 */
public class ShowEvent {
}
