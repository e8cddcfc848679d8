package unnamed;

/**
 * The browser's start steps that need the second engine are done.
 */
public class RequestEvent {
}
