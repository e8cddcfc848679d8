/*
 * An event type without fields; its class alone names the request.
 */
package unnamed;

public class ShowEulaEvent {
}
