package unnamed;

/**
 * Asks the start page to rebuild its pages from the item provider.
 */
public class StartPageItemsChangedEvent {
}
