package unnamed;

/**
 * Posted when the history is cleared; the engine then forgets its visited links.
 */
public class ClearVisitedUrlsEvent {
}
