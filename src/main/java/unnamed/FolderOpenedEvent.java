package unnamed;

/**
 * Posted when a favorite folder popup attaches; the start page shows its dimmer.
 */
public class FolderOpenedEvent {
}
