package unnamed;

/**
 * The URL player stopped because its run timed out.
 */
public class PlayerFinishedEvent {
}
