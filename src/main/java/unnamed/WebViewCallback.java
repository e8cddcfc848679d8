/*
 * Callback interface of thirteen methods; onNavigate receives a FrameKey, and onScroll has the
 * same two-int signature as PositionListener.
 */
package unnamed;

public interface WebViewCallback {
    void onAction(String type, boolean flag1, boolean flag2);

    void onClose();

    void onNavigate(FrameKey key);

    void onToggle(boolean flag);

    void onScroll(int t, int p);

    void onBack();

    void onForward();

    void onReload();

    void onLoaded();

    void onRect(int w, int h, int x, int y);

    void onStop();

    void onSize(int w, int h);

    void onDestroy();
}
