package unnamed;

/**
 * The container of the engine's views exists (BrowserContainerView.instance is set).
 */
public class BrowserContainerCreatedEvent {
}
