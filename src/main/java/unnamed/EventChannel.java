/*
 * Names a handler group for EventBus subscribe and unsubscribeChannel.
 */
package unnamed;

public enum EventChannel {
    Main,
}
