package unnamed;

/**
 * Posted when the page asks the toolbars to hide.
 */
public class HideBarsEvent {
}
