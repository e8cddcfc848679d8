package unnamed;

/**
 * Passed to the delegate's dialog methods as tabListener.
 */
public interface LoadListener2 {
    void onLoadingStateChanged(String url, boolean isLoading);

    void onVisibilityChanged(boolean visible);
}
