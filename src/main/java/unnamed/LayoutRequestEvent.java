package unnamed;

/**
 * The start screen was laid out.
 */
public class LayoutRequestEvent {
}
