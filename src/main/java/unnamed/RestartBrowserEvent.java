/*
 * An event type without fields; only its class carries meaning.
 */
package unnamed;

public class RestartBrowserEvent {
}
