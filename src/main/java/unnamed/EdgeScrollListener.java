/*
 * onScroll(true) asks for an upward scroll and false for a downward one; onReset is the other
 * signal.
 */
package unnamed;

public interface EdgeScrollListener {
    void onScroll(boolean scrollUp);

    void onReset();
}
