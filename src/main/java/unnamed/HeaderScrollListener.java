/*
 * Callback receiving a scroll delta, the current scroll position and a height.
 */
package unnamed;

public interface HeaderScrollListener {
    void onScroll(int dScroll, int scroll, int height);
}
