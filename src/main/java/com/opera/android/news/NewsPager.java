/*
 * Pages through news articles and passes layout size, idle state, preload mode and category to the
 * attached feed adapter. Every adapter call casts getAdapter() to FeedPagerAdapter, so only that
 * adapter type may be set, and each method skips the adapter when none is attached. toArticleIndex
 * and toPageIndex map between pager positions and article indices through the adapter. With no
 * adapter they return the same number.
 */
package com.opera.android.news;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import unnamed.DispatchingViewPager;
import unnamed.FeedPagerAdapter;
import unnamed.NewsPagerPageListener;
import unnamed.PageChangeDispatcher;

public class NewsPager extends DispatchingViewPager {
    
    private boolean idle = true;
    
    /**
     * Static entry point for code outside this class to reach the private setIdle.
     */
    public static void setIdleState(NewsPager pager, boolean idle) {
        pager.setIdle(idle);
    }
    
    public NewsPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with an offscreen page limit of one; enablePreload raises it to two and
        // disablePreload lowers it back.
        setOffscreenPageLimit(1);
    }
    
    @Override
    protected PageChangeDispatcher createDispatcher() {
        return new NewsPagerPageListener(this);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        
        FeedPagerAdapter adapter = (FeedPagerAdapter) getAdapter();
        if (adapter != null) {
            boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            // After every layout the adapter gets the laid-out size plus the current orientation;
            // for example, l=0 and r=720 give width 720.
            adapter.setSize(r - l, b - t, portrait);
        }
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The old size is always reported to the superclass as zero, so it handles every resize as
        // if the pager had no earlier size.
        super.onSizeChanged(w, h, 0, 0);
    }
    
    private void setIdle(boolean idle) {
        // Only a change of state reaches the adapter; a repeated value returns early. The flag is
        // stored even when no adapter is attached, so a later call with the same value will not
        // notify one.
        if (this.idle == idle) {
            return;
        }
        this.idle = idle;
        
        FeedPagerAdapter adapter = (FeedPagerAdapter) getAdapter();
        if (adapter != null) {
            adapter.updateLoadingState(idle, getCurrentItem());
        }
    }
    
    public void enablePreload() {
        setOffscreenPageLimit(2);
        FeedPagerAdapter adapter = (FeedPagerAdapter) getAdapter();
        if (adapter != null)
            adapter.setInteractive(true);
    }
    
    public void disablePreload() {
        FeedPagerAdapter adapter = (FeedPagerAdapter) getAdapter();
        if (adapter != null)
            adapter.setInteractive(false);
        setOffscreenPageLimit(1);
    }
    
    public int getCurrentArticle() {
        return toArticleIndex(getCurrentItem());
    }
    
    /** Converts a pager index into an article index. */
    public int toArticleIndex(int index) {
        FeedPagerAdapter adapter = (FeedPagerAdapter) getAdapter();
        return (adapter != null) ? adapter.toItemIndex(index) : index;
    }
    
    /** Converts an article index into a pager index. */
    public int toPageIndex(int article) {
        FeedPagerAdapter adapter = (FeedPagerAdapter) getAdapter();
        return (adapter != null) ? adapter.toPosition(article) : article;
    }
    
    /** Switches the view to the specified article. */
    public void selectArticle(int article, boolean animate) {
        setCurrentItem(toPageIndex(article), animate);
    }
    
    public void setPortrait(boolean portrait) {
        FeedPagerAdapter adapter = (FeedPagerAdapter) getAdapter();
        if (adapter != null)
            adapter.onFocusChanged(portrait);
    }
    
    public String getOriginCategory() {
        FeedPagerAdapter adapter = (FeedPagerAdapter) getAdapter();
        return (adapter != null) ? adapter.getQuery() : null;
    }
    
    public void setOriginCategory(String category) {
        FeedPagerAdapter adapter = (FeedPagerAdapter) getAdapter();
        if (adapter != null) {
            adapter.setQuery(category);
        }
    }
}
