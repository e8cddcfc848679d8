package unnamed;

/**
 * Posted when the guide's explore content failed to load.
 */
public class ExploreFailedEvent {
}
