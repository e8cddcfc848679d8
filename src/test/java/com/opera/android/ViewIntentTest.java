/*
 * Drives the app end to end under Robolectric: Browsers.serve starts a local HTTP server,
 * Browsers.start launches ChromiumActivity with an ACTION_VIEW intent for a URL on that server,
 * and the current tab from Browsers.tabs must then report that exact URL and the title "Local
 * page".
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A URL that another app sends opens in a tab, which shows the page's title. */
@RunWith(RobolectricTestRunner.class)
public class ViewIntentTest {
    @Test
    public void urlFromAnotherAppLoadsAndShowsItsTitle() throws Exception {
        HttpServer server = Browsers.serve();
        try {
            // The URL takes the port the running server reports, so it matches whatever port serve
            // bound.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/one";
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            assertEquals(url, Browsers.tabs(browser).getCurrentTab().getUrl());
            assertEquals("Local page", Browsers.tabs(browser).getCurrentTab().getTitle());
        } finally {
            // stop(0) closes the server without waiting for open exchanges, and the finally block
            // runs it even when start or an assertion throws, so the server never outlives the
            // test.
            server.stop(0);
        }
    }
}
