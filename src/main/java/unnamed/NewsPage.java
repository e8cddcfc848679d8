/*
 * Drives the start page view pager as one page. It tracks the selected pager position and derives
 * the title and URL from the adapter item there. Lifecycle callbacks are fanned out to every
 * adapter item, with the current one flagged. Hierarchy state is saved in hidePage and restored in
 * updatePage, falling back to the presenter's static saved state. The presenter's page factory is
 * told the selected id on attach and when a selection changes the position.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import com.opera.android.news.NewsViewLayout;
import com.opera.android.startpage.StartPageViewPager;

class NewsPage extends PageBase {

    final StartPagePresenter presenter;
    /**
     * True between showPage and removePage. NewsPageCallback checks it before running a load
     * callback.
     */
    boolean visible;
    private final StartPageViewPager pager;
    private final StartPageAdapter adapter;
    /**
     * This page's own hierarchy snapshot from hidePage. It is null until the first hide.
     */
    private SparseArray savedState;
    /**
     * Selected pager position. It indexes the adapter for the title, id and news flow.
     */
    private int position;

    protected NewsPage(StartPagePresenter startpagepresenter, StartPageViewPager startpageviewpager,
            StartPageAdapter startpageadapter) {
        super(startpagepresenter, startpageviewpager);
        presenter = startpagepresenter;
        pager = startpageviewpager;
        adapter = startpageadapter;
    }

    /**
     * computeTitle reads position, so the title is refreshed after each change.
     */
    final void setPosition(int i) {
        position = i;
        refreshTitle();
    }

    public View getView() {
        return presenter.getView();
    }

    public void attach() {
        // Position is captured first. The category is reported as shown only if super.attach
        // left position unchanged.
        int i = position;
        super.attach();
        if (position == i)
            presenter.pageFactory.onPageSelected(adapter.getIdAt(position));
    }

    protected void showPage() {
        visible = true;
        adapter.notifyShown(pager.getCurrentItem());
    }

    /**
     * Without presenter saved state, it moves the pager straight to position without animation.
     * Otherwise it uses the base binding.
     */
    protected void bindPage() {
        if (StartPagePresenter.savedState == null)
            pager.setCurrentItem(position, false);
        else
            super.bindPage();
    }

    /**
     * Before any hide, it restores the presenter's shared state and then reapplies position, in
     * case the restore moved the current item. After a hide, it restores the page's own snapshot.
     */
    protected void updatePage() {
        if (savedState == null) {
            int i = position;
            pager.restoreHierarchyState(StartPagePresenter.savedState);
            pager.setCurrentItem(i, false);
        } else {
            pager.restoreHierarchyState(savedState);
        }
    }

    public void activate() {
        super.activate();
    }

    protected void removePage() {
        visible = false;
        adapter.notifyRestored(pager.getCurrentItem());
    }

    protected void hidePage() {
        savedState = new SparseArray();
        pager.saveHierarchyState(savedState);
    }

    public void deactivate() {
        adapter.notifyHidden(pager.getCurrentItem());
    }

    public void destroy() {
        adapter.notifyDestroyed(pager.getCurrentItem());
    }

    public void resume() {
        adapter.notifyResumed(pager.getCurrentItem());
    }

    public void pause() {
        adapter.notifyPaused(pager.getCurrentItem());
    }

    public boolean isPlayable() {
        return true;
    }

    public String getUrl() {
        return presenter.buildCategoryUrl(adapter.getIdAt(position));
    }

    public String getSubtitle() {
        return null;
    }

    /**
     * Position is updated before the base call so computeTitle sees the new item.
     * PageSelectedEvent is posted on every call, but the factory is told only when the position
     * changed, for example on 2 to 3 but not on 3 to 3.
     */
    public void onPageSelected(int i) {
        int j = position;
        position = i;
        super.onPageSelected(i);
        EventBus.post(new PageSelectedEvent(adapter.getIdAt(i)));
        if (j != position)
            presenter.pageFactory.onPageSelected(adapter.getIdAt(position));
    }

    protected String computeTitle() {
        return adapter.getTitleAt(position);
    }

    /**
     * If the current item has a news flow, waits for it to report content ready. Otherwise uses
     * the base behaviour.
     */
    public void runWhenLoaded(PageLoadCallback pageloadcallback) {
        NewsFlowController newsflowcontroller = getNewsFlow();
        if (newsflowcontroller != null)
            newsflowcontroller.setContentReadyListener(new NewsPageCallback(this, pageloadcallback));
        else
            super.runWhenLoaded(pageloadcallback);
    }

    /**
     * Returns the news view only when the current item's header is a NewsViewLayout, otherwise
     * null.
     */
    NewsFlowController getNewsFlow() {
        StartPageHeader startpageheader = adapter.getItemAt(position);
        if (startpageheader instanceof NewsViewLayout)
            return ((NewsViewLayout) startpageheader).getNewsView();
        else
            return null;
    }
}
