package unnamed;

/**
 * Posted when the tab count button is clicked.
 */
public class TabCountEvent {
}
