/*
 * Immutable event object that carries a single enabled flag.
 */
package unnamed;

public class EnabledEvent {
    public final boolean enabled;

    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
