package unnamed;

/**
 * Asks the browser to add the current page to the speed dial.
 */
public class ActivityHideEvent {
}
