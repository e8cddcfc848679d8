/*
 * Holds the steps the other page tests share. serveLink builds the server, and open starts the
 * browser on its root and returns only once that page has loaded. pressLinkAndChoose long-presses
 * the top of the shown page and clicks a menu entry by its text, and find searches the view tree.
 * open has to come before pressLinkAndChoose, which expects a shown, loaded page view. The test
 * itself counts the tabs before and after choosing "Open in new tab" and looks for a tab at /next.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.function.Predicate;

import org.chromium.content.browser.ContentView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.TabInterface;
import unnamed.TabManager;

/** A long press on a link gives its context menu; "Open in new tab" opens the link in another tab. */
@RunWith(RobolectricTestRunner.class)
public class DialogsLinkNewTabTest {
    @Test
    public void openInNewTabFromTheLinkMenu() throws Exception {
        HttpServer server = serveLink();
        try {
            ChromiumActivity browser = open(server);
            TabManager tabs = Browsers.tabs(browser);
            int before = tabs.getTabCount();
            pressLinkAndChoose(browser, "Open in new tab");
            Browsers.idle();
            assertEquals(before + 1, tabs.getTabCount());
            boolean opened = false;
            // Every tab is checked, because the new tab need not become the current one; |= keeps
            // a match once it has been found.
            for (Object tab : tabs) opened |= Browsers.url(server, "/next").equals(((TabInterface) tab).getUrl());
            assertTrue(opened);
        } finally {
            server.stop(0);
        }
    }

    /** A page whose first line is a link to /next. */
    static HttpServer serveLink() throws Exception {
        return Browsers.serve(path -> path.equals("/next") ? "<html><title>Next</title>Second page</html>"
                : "<html><body><a href=\"/next\">Next page</a><p>More text</p></body></html>");
    }

    /**
     * The guide is dismissed first, and the method waits until the current tab is at the server
     * root and no longer loading, so callers can act on a finished page.
     */
    static ChromiumActivity open(HttpServer server) throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/"))));
        EventBus.post(new GuideFinishedEvent()); // the user leaves the first-run guide
        TabManager tabs = Browsers.tabs(browser);
        DialogsAuthTest.until(() -> Browsers.url(server, "/").equals(tabs.getCurrentTab().getUrl()) && !tabs.getCurrentTab().isLoading());
        return browser;
    }

    /** Long-presses the link on the shown page and clicks the menu entry with that text. */
    static void pressLinkAndChoose(ChromiumActivity browser, String entry) {
        View root = browser.getWindow().getDecorView(), page = find(root, v -> v instanceof ContentView && v.isShown());
        long down = SystemClock.uptimeMillis();
        // The touch at (20, 16) lands on the page's first line, where serveLink puts its link.
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 16, 0));
        // Advancing the main looper's clock by one second while the finger is still down turns the
        // touch into a long press before the up event is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, 16, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The menu entry is matched by its exact text; assertNotNull uses the entry text as its
        // message, so a failure names the missing entry.
        View item = find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(entry));
        assertNotNull(entry, item);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
    }

    /**
     * Searches depth-first in pre-order: the view itself is tested before its children, the first
     * match in child order wins, and null means nothing matched. A view that is not a ViewGroup
     * fails the loop condition at once, so leaves end the recursion.
     */
    static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }
}
