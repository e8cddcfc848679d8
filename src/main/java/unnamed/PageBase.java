package unnamed;

import android.support.v4.view.ViewPager;

/**
 * A page in a DispatchingViewPager. It shares owner state to defer showing while transitions run.
 */
public abstract class PageBase implements PageInfo, PageChangeListener
{
    final PageTransitionQueue owner;
    protected final DispatchingViewPager pager;
    protected String title;
    protected PageCallback listener;

    protected PageBase(PageTransitionQueue owner, DispatchingViewPager pager)
    {
        this.owner = owner;
        this.pager = pager;
    }

    protected void prepare()
    {
        refreshTitle();
    }

    @Override
    public void attach()
    {
    }

    @Override
    public void detach()
    {
    }

    @Override
    public void destroy()
    {
    }

    @Override
    public void activate()
    {
        // Listen for changes in page.
        pager.setOnPageChangeListener(this);

        // While a run holds currentPage, showing is deferred. This page replaces it, and
        // pendingSwitch makes the runnable show it when the queue empties.
        if (owner.currentPage != null) {
            owner.currentPage = this;
            owner.pendingSwitch = true;
        } else {
            bindPage();
            showPage();
        }
    }

    /**
     * Binds all the dynamic elements in the page, with this page as the
     * pager's page change listener for the duration of the update.
     */
    protected void bindPage()
    {
        // Restoring afterwards discards any listener set during updatePage.
        ViewPager.OnPageChangeListener onPageChangeListener = pager.getOnPageChangeListener();
        pager.setOnPageChangeListener(this);

        updatePage();

        pager.setOnPageChangeListener(onPageChangeListener);
    }

    protected abstract void updatePage();

    /**
     * Shows the page.
     */
    protected abstract void showPage();

    /**
     * Hides the page view from the hierarchy. 
     */
    protected abstract void hidePage();

    @Override
    public void deactivate()
    {
        // A page hidden while its deferred show is pending cancels that show and keeps its
        // content. Otherwise the page is removed.
        if (owner.pendingSwitch && owner.currentPage == this) {
            owner.pendingSwitch = false;
        } else {
            removePage();
        }

        // Remove page change listener.
        pager.setOnPageChangeListener(null);

        // The page held as currentPage is left for the runnable to rebind.
        if (owner.currentPage != this) {
            // Remove page view from hierarchy.
            hidePage();
        }
    }

    protected abstract void removePage();

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public final String getTitle()
    {
        return title;
    }

    protected abstract String computeTitle();

    @Override
    public void setCallback(PageCallback callback)
    {
        listener = callback;
    }

    @Override
    public void runLazily(PageLoadCallback bitmapCallback)
    {
        owner.enqueue(this, bitmapCallback);
    }

    /**
     * A page has nothing to wait for unless a subclass says otherwise.
     */
    @Override
    public void runWhenLoaded(PageLoadCallback bitmapCallback)
    {
        runLazily(bitmapCallback);
    }

    /**
     * The title is recomputed before the URL is reported.
     */
    @Override
    public void onPageSelected(int position)
    {
        refreshTitle();
        notifyUrlUpdated();
    }

    /**
     * The listener is notified only if one is set.
     */
    protected void refreshTitle()
    {
        title = computeTitle();
        if (listener != null) {
            listener.onTitleUpdated(getTitle());
        }
    }

    private void notifyUrlUpdated()
    {
        if (listener != null) {
            listener.onUrlUpdated(getUrl());
        }
    }
}
