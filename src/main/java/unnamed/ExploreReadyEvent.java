package unnamed;

/**
 * Posted when the guide's explore content has loaded.
 */
public class ExploreReadyEvent {
}
