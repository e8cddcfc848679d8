package unnamed;

/**
 * Posted once the browser UI is built.
 */
public class UiReadyEvent {
}
