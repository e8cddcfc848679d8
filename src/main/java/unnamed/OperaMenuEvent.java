package unnamed;

/**
 * Posted when a menu button is clicked.
 */
public class OperaMenuEvent {
}
