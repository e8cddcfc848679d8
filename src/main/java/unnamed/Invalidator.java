/*
 * Single-method callback with no arguments and no result.
 */
package unnamed;

/**
 * Asked to redraw whatever the FPS counter is measuring.
 */
interface Invalidator {
    void invalidate();
}
