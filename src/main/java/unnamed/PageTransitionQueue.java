/*
 * Runs page transitions one at a time. enqueue appends an entry and starts a run only when the
 * queue was empty, and each finished transition calls advanceQueue to start the next one.
 * currentPage, viewHidden and pendingSwitch are shared with PageBase and PagerTransitionRunnable.
 * They record which on-screen page was set aside and whether the view was unhidden, so both can be
 * restored once the queue drains.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

public abstract class PageTransitionQueue implements PageSource
{
    private final List queue = new LinkedList();
    final protected View view;
    final protected TabManager tabs;
    PageBase currentPage;
    boolean viewHidden;
    boolean pendingSwitch;

    protected PageTransitionQueue(TabManager tabs, View view)
    {
        this.tabs = tabs;
        this.view = view;
    }

    protected final PageBase newPage()
    {
        PageBase page = createPage();
        // prepare computes the page's title before the page is handed out.
        page.prepare();
        return page;
    }

    /**
     * Creates a page.
     */
    protected abstract PageBase createPage();

    /**
     * Creates a page view.
     */
    protected abstract View createPageView(View containerView);

    /**
     * Returns whether the given page is compatible with this pager. 
     */
    protected abstract boolean isCompatible(PageInfo page);

    protected final synchronized void enqueue(PageBase page, PageLoadCallback bitmapCallback)
    {
        PendingTransition transition = new PendingTransition(page, bitmapCallback);
        queue.add(queue.size(), transition);

        // Only the first entry starts a run. Later ones wait for advanceQueue.
        if (queue.size() <= 1) {
            assert currentPage == null;
            assert !pendingSwitch;

            PageInfo pageInSwitcher =
                tabs.getCurrentTab().getCurrentPage();
            // A compatible page that is already shown is saved and hidden during the run. It is
            // rebound when the queue empties.
            if (pageInSwitcher != null && isCompatible(pageInSwitcher)) {
                currentPage = (PageBase) pageInSwitcher;
                currentPage.hidePage();
            }

            // A GONE view is made INVISIBLE for the run and flagged, so it returns to GONE
            // afterwards only if this step changed it.
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.INVISIBLE);
                viewHidden = true;
            }

            runTransition(transition);
        }
    }

    synchronized boolean advanceQueue()
    {
        assert !queue.isEmpty();
        // The head of the queue is the transition that just finished, and removing it exposes the
        // next one.
        queue.remove(0);

        if (!queue.isEmpty()) {
            runTransition((PendingTransition) queue.get(0));
            return true;
        } else {
            return false;
        }
    }

    private void runTransition(PendingTransition pendingTransition)
    {
        PagerTransitionRunnable pagerTransitionRunnable = new PagerTransitionRunnable(this, pendingTransition);
        pendingTransition.page.bindPage();
        // The page is bound right away. Creating and capturing its view happen later, from this
        // thread's message queue.
        new Handler().post(pagerTransitionRunnable);
    }
}
