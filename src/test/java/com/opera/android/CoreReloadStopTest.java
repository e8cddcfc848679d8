/*
 * Drives a browser against a local HTTP server whose page titles carry the request path and a
 * running fetch count, so each title shows which fetch produced the page. Paths starting with
 * /slow block on a latch, which keeps a load under way while the mode button is clicked. The test
 * checks a reload, then a stop with /two behind it, then a stop after going back to the first
 * page.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;
import unnamed.TabInterface;

/** The address bar's right button reloads the page, and stops a load under way, with or without a page to go back to. */
@RunWith(RobolectricTestRunner.class)
public class CoreReloadStopTest {
    @Test
    public void reloadFetchesThePageAgainAndStopKeepsTheShownPage() throws Exception {
        // Counts every response served, so the number in a title tells a fresh fetch from a reused
        // page.
        AtomicInteger fetches = new AtomicInteger();
        CountDownLatch slow = new CountDownLatch(1);
        CountDownLatch slowFromFirstPage = new CountDownLatch(1);
        HttpServer server = Browsers.serve(path -> {
            if (path.startsWith("/slow")) {
                try {
                    (path.equals("/slow") ? slow : slowFromFirstPage).await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            return "<html><title>Page " + path + " " + fetches.incrementAndGet() + "</title></html>";
        });
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/one"))));
            Browsers.type(browser, Browsers.url(server, "/two"));
            TabInterface tab = Browsers.tabs(browser).getCurrentTab();
            // The count is 2 because /one was fetched first and /two second.
            assertEquals("Page /two 2", tab.getTitle());
            View mode = browser.findViewById(ResourceIds.mode_button);
            assertEquals("Reload", mode.getContentDescription());

            mode.performClick();
            Browsers.idle();
            // The count going from 2 to 3 shows the reload fetched /two from the server again.
            assertEquals("Page /two 3", tab.getTitle());

            Browsers.type(browser, Browsers.url(server, "/slow"));
            assertTrue(tab.isLoading());
            assertEquals("Stop", mode.getContentDescription());
            mode.performClick();
            // The latch is released only after Stop, so the load is still pending when the click
            // lands.
            slow.countDown();
            Browsers.idle();
            assertFalse(tab.isLoading());
            assertEquals(Browsers.url(server, "/two"), tab.getUrl());
            // If the released /slow response had been shown, the title would read "Page /slow 4";
            // it still reads "Page /two 3".
            assertEquals("Page /two 3", tab.getTitle());
            assertEquals("Reload", mode.getContentDescription());

            browser.findViewById(ResourceIds.back_button).performClick();
            Browsers.idle();
            // Confirms the tab now sits on the first page with no earlier entry, the case the next
            // stop covers.
            assertFalse(tab.canGoToOffset(-1));
            Browsers.type(browser, Browsers.url(server, "/slow-from-first-page"));
            assertTrue(tab.isLoading());
            mode.performClick();
            slowFromFirstPage.countDown();
            Browsers.idle();
            assertFalse(tab.isLoading());
            assertEquals(Browsers.url(server, "/one"), tab.getUrl());
        } finally {
            // Releases any server thread still blocked by a failed assertion before the server is
            // stopped.
            slow.countDown();
            slowFromFirstPage.countDown();
            server.stop(0);
        }
    }
}
