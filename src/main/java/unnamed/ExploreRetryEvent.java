package unnamed;

/**
 * Posted when the user asks the guide's explore page to try again.
 */
public class ExploreRetryEvent {
}
