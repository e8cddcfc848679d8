/*
 * Points the feed at a local server that has already been stopped, so the address is well formed
 * but the connection fails, then opens the News page. The error text must be visible and the feed
 * empty. The "news.feed" system property outlives the test, so the After method clears it, keeping
 * later tests on the default feed.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;

/** With the news service unreachable, the News page shows its error text. */
@RunWith(RobolectricTestRunner.class)
public class NewsErrorTest {
    @After
    public void forgetFeed() {
        System.clearProperty("news.feed");
    }

    @Test
    public void anUnreachableServiceShowsTheErrorText() throws Exception {
        HttpServer gone = Browsers.serve();
        String feed = Browsers.url(gone, "/");
        // Stopped before the browser starts, so every fetch made while the page opens fails.
        gone.stop(0);
        System.setProperty("news.feed", feed);
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        NewsFlow.open(browser);
        assertEquals(View.VISIBLE, browser.findViewById(ResourceIds.discover_error_text).getVisibility());
        assertEquals(0, NewsFlow.titles().size());
    }
}
