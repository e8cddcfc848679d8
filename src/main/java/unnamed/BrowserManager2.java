package unnamed;

/**
 * The browser manager of OBML tabs: at most one of its tabs is active at a time.
 */
public interface BrowserManager2 extends BrowserManager {
    void setActive(ObmlScrollView view, boolean active);

    void remove(ObmlScrollView view);
}
