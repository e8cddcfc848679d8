/*
 * Immutable scroll event: the vertical distance and a flag set when a fling produced it.
 */
package unnamed;

/**
 * Carries a scroll of the page: the distance and whether it came from a fling.
 */
public class TabSwitchEvent {
    public final int dy;
    public final boolean fromFling;

    public TabSwitchEvent(int dy, boolean fromFling) {
        this.dy = dy;
        this.fromFling = fromFling;
    }
}
