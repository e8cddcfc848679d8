package unnamed;

/**
 * Posted when the user leaves the first-run guide to start browsing.
 */
public class GuideFinishedEvent {
}
