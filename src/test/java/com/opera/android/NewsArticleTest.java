/*
 * Opens the News page, selects the third category, and taps the flow. The tab's URL must then
 * point at article index 0 of the science origin, and the article page's root must be visible.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;

/**
 * Tapping an article of the flow opens the article pager at that article. (The pager draws the
 * article's pages from a WebView running the page's script, which Robolectric's WebView does not run.)
 */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest {
    @Test
    public void tappingAnArticleOpensThePager() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        NewsFlow.open(browser);
        ((Spinner) browser.findViewById(ResourceIds.newsflow_section_button)).setSelection(2);
        Browsers.idle();
        // A drag from 150 to 150 never moves the finger, so the flow sees a tap at x 20, y 150.
        NewsFlow.drag(NewsFlow.cards(browser), 150, 150);
        assertEquals("operaui://discover?idx=0&page=0&origin=science", Browsers.tabs(browser).getCurrentTab().getUrl());
        assertEquals(View.VISIBLE, browser.findViewById(ResourceIds.discover_page_root).getVisibility());
    }
}
