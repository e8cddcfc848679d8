package unnamed;

/**
 * Posted when a tab was opened in the background.
 */
public class KeyboardEvent {
}
