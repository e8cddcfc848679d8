/*
 * Declares a browser UI page shown in a tab in place of a web page: its view and titles, a
 * callback, paired lifecycle calls (attach and detach, activate and deactivate, pause and resume),
 * destroy, and two ways of handing a page bitmap to a PageLoadCallback.
 */
package unnamed;

import android.view.View;

/**
 * A browser UI page (start page, Discover) shown in a tab instead of a web page. The tab attaches
 * the page while it is the tab's current page and activates it while the tab is active.
 */
public interface PageInfo
{
    View getView();

    String getTitle();

    String getUrl();

    String getSubtitle();

    /**
     * Whether the page is kept in the tab's saved history.
     */
    boolean isPlayable();

    void setCallback(PageCallback callback);

    void attach();

    void detach();

    void activate();

    void deactivate();

    void pause();

    void resume();

    void destroy();

    /**
     * Delivers a bitmap of the page when convenient.
     */
    void runLazily(PageLoadCallback callback);

    /**
     * Delivers a bitmap of the page once it has loaded.
     */
    void runWhenLoaded(PageLoadCallback callback);
}
