package unnamed;

/**
 * Posted when the exit button of the navigation history popup is clicked.
 */
public class ExitRequestEvent {
}
