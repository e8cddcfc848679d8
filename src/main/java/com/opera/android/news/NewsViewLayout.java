/*
 * Serves as the start-page overlay for the news feed and implements the header interface by
 * delegating to a NewsFlowController. onFinishInflate builds the controller from three child views
 * found by id. The four header methods that use the controller only work after inflation has
 * finished.
 */
package com.opera.android.news;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.browser.FastScrollButton;

import unnamed.AnalyticsEventCounter;
import unnamed.AnalyticsEvent;
import unnamed.HeaderScrollListener;
import unnamed.NewsFlowController;
import unnamed.ResourceIds;
import unnamed.StartPageHeader;
import unnamed.StartPageOverlayView;

public class NewsViewLayout extends StartPageOverlayView
                            implements StartPageHeader {

    private NewsFlowController newsView;
    
    public NewsViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void onFinishInflate() {
        newsView = new NewsFlowController(getContext(),
                                          findViewById(ResourceIds.discover_refresh_progress),
                                          findViewById(ResourceIds.discover_error_text),
                                          (FastScrollButton) findViewById(ResourceIds.discover_fast_scroll_button));
    }
    
    public NewsFlowController getNewsView() {
        return newsView;
    }

    @Override
    public void setListener(HeaderScrollListener listener) {
        newsView.setCallback(listener);
    }

    @Override
    public int getHeaderHeight() {
        return newsView.getHeaderHeight();
    }

    @Override
    public void setScrollOffset(int scroll) {
        // The scroll offset moves the header within the controller's container, while
        // setHeaderOffset sets the container's top inset instead.
        newsView.getContainer().translateHeader(scroll);
    }

    @Override
    public void setHeaderEnabled(boolean active) {
        // Each call with true counts one view event; false records nothing and changes no state.
        if (active) {
            AnalyticsEventCounter.getInstance().trackEvent(AnalyticsEvent.DISCOVER_VIEW);
        }
    }

    @Override
    public void setHeaderOffset(int offset) {
        newsView.getContainer().setTopInset(offset);
    }
    
    @Override
    public StartPageOverlayView getView() {
        return this;
    }
}
