/*
 * Opens the tab menu and swipes so the home tab is in focus, then taps the focused card. It checks
 * that the menu closes, that the home tab becomes current and that the address field shows part of
 * its URL.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;
import unnamed.TabInterface;
import unnamed.TabManager;

/** Tapping another tab in the tab menu switches to it: the page and its address are shown. */
@RunWith(RobolectricTestRunner.class)
public class TabsSwitchTest {
    @Test
    public void tappingAnotherTabShowsItsPage() throws Exception {
        HttpServer server = Browsers.serve(path -> "<title>Page " + path + "</title>");
        try {
            ChromiumActivity browser = Tabs.start(server, "/one");
            TabManager tabs = Browsers.tabs(browser);
            TabInterface home = (TabInterface) tabs.getTabs().get(0);
            View menu = Tabs.openMenu(browser);
            Tabs.swipeToPrevious(browser);
            View container = browser.findViewById(ResourceIds.tab_menu_container);
            float x = container.getWidth() / 2f, y = container.getHeight() / 3f;
            // A drag that starts and ends at the same point over 50 ms acts as a tap on the
            // focused card, delivered as down, moves and up rather than through performClick.
            Tabs.drag(container, x, y, x, y, 50);
            Tabs.frames(browser);

            assertFalse(menu.isShown());
            assertEquals(home, tabs.getCurrentTab());
            String address = ((android.widget.TextView) browser.findViewById(ResourceIds.url_field)).getText().toString();
            // contains rather than equals lets the field show a shortened form of the URL; the
            // non-empty check matters because every string contains "".
            assertTrue(address, !address.isEmpty() && home.getUrl().contains(address));
        } finally {
            server.stop(0);
        }
    }
}
