/*
 * Callers read the limits and the current value on each axis, move the view through
 * setScrollPosition and ask for a redraw.
 */
package unnamed;

/**
 * A view that GestureHandler scrolls: its scroll range and position, the step a fling lands on
 * for each axis, and taps.
 */
public interface ScrollTarget {
    int getMinX();

    int getMinY();

    int getMaxX();

    int getMaxY();

    int getCurrX();

    int getCurrY();

    int getXStep();

    int getYStep();

    void redraw();

    void setScrollPosition(int x, int y);

    void handleTap(float x, float y);
}
