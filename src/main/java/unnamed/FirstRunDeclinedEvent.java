package unnamed;

/**
 * The first run was declined: the browser exits.
 */
public class FirstRunDeclinedEvent {
}
