/*
 * Drives a browser activity against a small local HTTP server whose pages are titled after their
 * path. It types a second address into the URL field and checks that the back and forward buttons
 * move one tab between the two pages. The tab object taken after the second load is the one
 * asserted on after each click, so the history must live in that tab.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;
import unnamed.TabInterface;

/** After a second URL typed in the address bar, back and forward move between the two pages. */
@RunWith(RobolectricTestRunner.class)
public class CoreBackForwardTest {
    @Test
    public void backAndForwardMoveBetweenTwoPages() throws Exception {
        HttpServer server = Browsers.serve(path -> "<html><title>Page " + path + "</title></html>");
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/one"))));
            // Counted before typing, so the later equality proves the typed address loaded in the
            // existing tab and did not open a new one.
            int tabs = Browsers.tabs(browser).getTabCount();
            TextView field = browser.findViewById(ResourceIds.url_field);
            field.performClick();
            field.setText(Browsers.url(server, "/two"));
            // A full key press, down then up, is sent as a real keyboard would, so the field
            // submits whichever half it listens for.
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            Browsers.idle();
            TabInterface tab = Browsers.tabs(browser).getCurrentTab();
            assertEquals("Page /two", tab.getTitle());
            assertEquals(tabs, Browsers.tabs(browser).getTabCount());

            browser.findViewById(ResourceIds.back_button).performClick();
            Browsers.idle();
            // The same tab object is read again: back must change this tab's own address and
            // title, not switch to some other tab.
            assertEquals(Browsers.url(server, "/one"), tab.getUrl());
            assertEquals("Page /one", tab.getTitle());

            browser.findViewById(ResourceIds.forward_button).performClick();
            Browsers.idle();
            assertEquals(Browsers.url(server, "/two"), tab.getUrl());
            assertEquals("Page /two", tab.getTitle());
        } finally {
            server.stop(0);
        }
    }
}
