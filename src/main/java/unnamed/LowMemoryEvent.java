/*
 * Empty marker event; its type alone carries the message.
 */
package unnamed;

public class LowMemoryEvent {
}
