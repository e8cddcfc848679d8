/*
 * Contract for a start-page header: scroll and header offsets, enabling, height and scroll
 * listener.
 */
package unnamed;

public interface StartPageHeader {
    void setScrollOffset(int offset);
    void setHeaderEnabled(boolean enabled);
    void setHeaderOffset(int offset);
    int getHeaderHeight();
    void setListener(HeaderScrollListener listener);
    StartPageOverlayView getView();
}
