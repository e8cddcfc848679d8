package unnamed;

/**
 * Posted when a finger goes down on the tab count button.
 */
public class TabCountTouchEvent {
}
