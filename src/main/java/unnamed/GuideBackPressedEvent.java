package unnamed;

/**
 * Posted when back is pressed on the first-run guide.
 */
public class GuideBackPressedEvent {
}
