/*
 * Gets a local port by starting a server and stopping it at once, so the URL points at a closed
 * port and the connection is refused. The test checks that the tab keeps that address, is titled
 * with the host, is no longer loading, and that the page shown in the window holds the engine's
 * error text. shownPage walks the view tree depth first and reads the engine's page through two
 * private fields by reflection.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.Page;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;
import unnamed.TabInterface;

/** An unreachable URL keeps its address and shows the engine's error page, titled with the host. */
@RunWith(RobolectricTestRunner.class)
public class CoreUnreachableTest {
    @Test
    public void unreachableUrlShowsTheErrorPage() throws Exception {
        HttpServer server = Browsers.serve();
        String url = Browsers.url(server, "/gone");
        // Stopped before the browser starts, so nothing listens on the port the URL names.
        server.stop(0);
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        TabInterface tab = Browsers.tabs(browser).getCurrentTab();
        assertEquals(url, tab.getUrl());
        assertEquals("127.0.0.1", tab.getTitle());
        assertFalse(tab.isLoading());
        assertEquals("Reload", browser.findViewById(ResourceIds.mode_button).getContentDescription());
        assertTrue(shownPage(browser.getWindow().getDecorView()).text.contains("net::ERR_CONNECTION_REFUSED"));
    }

    /** The page of the content view in the window: only the current tab's is attached. */
    private static Page shownPage(View view) throws Exception {
        if (view instanceof ContentView) {
            // core and the page field are private, so they are read by reflection; if either field
            // is renamed, getDeclaredField throws and the test fails.
            Field core = ContentView.class.getDeclaredField("core");
            core.setAccessible(true);
            Object contentViewCore = core.get(view);
            Field page = contentViewCore.getClass().getDeclaredField("page");
            page.setAccessible(true);
            return (Page) page.get(contentViewCore);
        }
        // A leaf view fails the instanceof check and ends the loop at once; the first content view
        // found in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Page page = shownPage(((ViewGroup) view).getChildAt(i));
            if (page != null) return page;
        }
        return null;
    }
}
