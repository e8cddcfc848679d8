/*
 * Single-method callback interface; onReady takes no arguments and returns nothing.
 */
package unnamed;

/**
 * Told by a news flow that its content is ready, so the start page can be captured.
 */
public interface ContentReadyListener {
    void onReady();
}
