/*
 * Gives a bookmark list the edge checks, smooth edge scrolling and item lookup. canDismiss,
 * canIntercept and scrollToItem all ask a ListEdgeState whether an edge is visible, and the view
 * keeps one in navigator. scrollToItem replaces navigator when the direction changes and scrolls
 * to its lastPosition. The two checks build a throwaway state instead of changing navigator.
 * findViewForItem maps a bookmark back to its on-screen child.
 */
package com.opera.android.bookmarks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.opera.android.custom_views.FadingListView;

import unnamed.AutoScroller;
import unnamed.BookmarkItemViews;
import unnamed.BookmarkListItem;
import unnamed.DismissPolicy;
import unnamed.EdgeScrollListener;
import unnamed.ListEdgeState;

public class BookmarksListView extends FadingListView implements DismissPolicy {
    private EdgeScrollListener adapter;
    private ListEdgeState navigator;

    public BookmarksListView(Context ctx) {
        super(ctx);
    }

    public BookmarksListView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    {
        // The instance initializer runs after super() in all three constructors, so navigator
        // starts as an empty state no matter which constructor is used.
        navigator = ListEdgeState.empty(this);
    }

    public BookmarksListView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
    }

    @Override
    public boolean canDismiss() {
        return scrollFromCurrent(true);
    }

    @Override
    public boolean canIntercept() {
        return scrollFromCurrent(false);
    }

    private boolean scrollFromCurrent(boolean scrollDown) {
        // The cached state is reused only if it matches the requested direction. Otherwise a new
        // state is built and not stored, so these checks never change what scrollToItem will use
        // next.
        ListEdgeState state = navigator.matchesRange(scrollDown) ? navigator : ListEdgeState.create(scrollDown, this);
        return state.isEdgeVisible();
    }

    /**
     * Returns whether the edge was visible. On success it smooth-scrolls to lastPosition. On
     * failure navigator falls back to an empty state, so the next call builds a fresh one for its
     * direction.
     */
    public boolean scrollToItem(boolean scrollDown) {
        if (!navigator.matchesRange(scrollDown)) {
            navigator = ListEdgeState.create(scrollDown, this);
        }

        boolean successful = navigator.isEdgeVisible();
        if (successful) {
            this.smoothScrollToPosition(navigator.lastPosition);
        } else {
            navigator = ListEdgeState.empty(this);
        }
        return successful;
    }

    public EdgeScrollListener getEdgeScrollListener() {
        if (adapter == null) {
            // Created on first call and cached, so repeated calls return the same listener.
            adapter = new AutoScroller(this, null);
        }
        return adapter;
    }

    /**
     * Only attached children are scanned, so an item scrolled off screen yields null. Children
     * without a bookmark tag are skipped.
     */
    public FrameLayout findViewForItem(BookmarkListItem tag) {
        int visibleChildCount = this.getChildCount();

        for (int i = 0; i < visibleChildCount; i++) {
            View child = this.getChildAt(i);
            BookmarkListItem candidate = BookmarkItemViews.getItemTag(child);
            if (candidate != null) {
                // A null tag matches the first tagged visible child.
                if (tag == null) {
                    return (FrameLayout) child;
                }

                if (tag.item.equals(candidate.item)) {
                    return (FrameLayout) child;
                }
            }
        }

        return null;
    }
}
