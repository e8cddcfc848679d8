/*
 * Immutable event carrying a single visible flag; ActionBarEventHandler branches on it.
 */
package unnamed;

public class VisibilityEvent {
    public final boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
