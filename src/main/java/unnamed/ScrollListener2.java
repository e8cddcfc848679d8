package unnamed;

/**
 * Told by a news flow that its content is ready, so the start page can be captured.
 */
public interface ScrollListener2 {
    void onReady();
}
