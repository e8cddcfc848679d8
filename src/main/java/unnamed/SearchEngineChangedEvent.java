package unnamed;

/**
 * Posted when the current search engine changes.
 */
public class SearchEngineChangedEvent {
}
