package unnamed;

/**
 * Posted when the user leaves the browser with the menu's exit button.
 */
public class ExitButtonEvent {
}
