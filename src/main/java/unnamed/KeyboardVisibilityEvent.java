/*
 * Immutable event; the visible flag is fixed once, at construction.
 */
package unnamed;

/**
 * Carries whether the soft keyboard is visible.
 */
public class KeyboardVisibilityEvent {
    public final boolean visible;

    public KeyboardVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
