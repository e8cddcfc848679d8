/*
 * Reacts to bus events for a start page presenter. It reference-counts dimmer requests, so an open
 * folder and attached bookmarks share one transparent dimmer. Other events lock the pager's
 * intercept or refresh the adapter's items.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class DimmerRegistrar {

    final StartPagePresenter owner;
    private DimmerCallback listener;
    /**
     * Outstanding acquires. Each open or attach event is balanced by a close or detach.
     */
    private int refCount;
    private static final boolean assertionsOff = !StartPagePresenter.class.desiredAssertionStatus();

    DimmerRegistrar(StartPagePresenter owner) {
        this.owner = owner;
        refCount = 0;
    }

    void acquire(DimmerCallback dimmerlistener) {
        // Only the 0-to-1 step shows the dimmer. For example, folder open then bookmarks attach
        // gives a count of 2 and keeps the first callback.
        if (++refCount <= 1) {
            if (!assertionsOff && listener != null)
                throw new AssertionError();
            listener = dimmerlistener;
            owner.dimmer.showTransparent(listener);
        }
    }

    void release() {
        // Hides only when the count drops back to zero, passing the same callback the dimmer was
        // shown with.
        if (--refCount <= 0) {
            if (!assertionsOff && listener == null)
                throw new AssertionError();
            owner.dimmer.hide(listener);
            listener = null;
        }
    }

    @Subscribe
    public void onEvent(FolderOpenedEvent event) {
        acquire(new ShowDimmerListener(this));
    }

    @Subscribe
    public void onEvent(FolderClosedEvent event) {
        release();
    }

    @Subscribe
    public void onEvent(BookmarksAttachedEvent event) {
        acquire(new NoopDimmerListener(this));
    }

    @Subscribe
    public void onEvent(BookmarksDetachedEvent event) {
        release();
    }

    @Subscribe
    public void onEvent(ShowOverlayEvent event) {
        owner.viewPager.lockIntercept();
    }

    @Subscribe
    public void onEvent(StartPageItemsChangedEvent event) {
        owner.adapter.refreshItems();
    }
}
