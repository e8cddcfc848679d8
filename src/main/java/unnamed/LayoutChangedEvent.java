package unnamed;

/**
 * Posted when the activity layout changes.
 */
public class LayoutChangedEvent {
}
