package unnamed;

/**
 * Posted when the bottom navigation bar itself is clicked.
 */
public class BarClickEvent {
}
