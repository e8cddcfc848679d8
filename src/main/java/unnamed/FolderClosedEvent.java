package unnamed;

/**
 * Posted when a favorite folder popup detaches; the start page hides its dimmer.
 */
public class FolderClosedEvent {
}
