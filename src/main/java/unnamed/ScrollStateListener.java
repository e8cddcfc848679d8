/*
 * Keeps the scroll position of the shown folder in its stack entry so that reloadList can restore
 * it. Positions are saved on each scroll-state change and during scrolling, except while flinging.
 */
package unnamed;

import android.widget.AbsListView;

class ScrollStateListener implements AbsListView.OnScrollListener {
    final BookmarkListFragment owner;
    private boolean scrolling;

    ScrollStateListener(BookmarkListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Flings are not saved frame by frame; the state change that ends a fling saves once.
        this.scrolling = scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING;
        saveScrollState(view);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrolling) {
            saveScrollState(view);
        }
    }

    private void saveScrollState(AbsListView view) {
        FolderStackEntry e = owner.currentEntry();
        if (e != null) {
            e.scrollState = view.onSaveInstanceState();
        }
    }
}
