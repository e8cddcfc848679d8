package unnamed;

/**
 * Back was pressed where the browser's resources may need to be set up again.
 */
public class BackPressedEvent {
}
