/*
 * Opens the tab menu after Tabs.start has left two tabs, the home tab at index 0 and the served
 * page at index 1, and taps the toolbar's add-tab button. The new tab must be third and current,
 * and must be on the same URL as the home tab. The menu must have closed.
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

/** New tab in the tab menu adds a tab after the focused one and shows it. */
@RunWith(RobolectricTestRunner.class)
public class TabsAddTest {
    @Test
    public void newTabAddsATabAndShowsIt() throws Exception {
        HttpServer server = Browsers.serve(path -> "<title>Page " + path + "</title>");
        try {
            ChromiumActivity browser = Tabs.start(server, "/one");
            TabManager tabs = Browsers.tabs(browser);
            TabInterface home = (TabInterface) tabs.getTabs().get(0);
            View menu = Tabs.openMenu(browser);
            Tabs.click(browser, Tabs.toolbarButton(browser, ResourceIds.tab_menu_add_tab));
            assertEquals(3, tabs.getTabCount());
            // The focused tab was the served page at index 1, so "after the focused one" is index
            // 2, the end of the list.
            assertEquals(2, tabs.getTabs().indexOf(tabs.getCurrentTab()));
            // Comparing with the home tab's URL checks that the new tab opens the home page,
            // whatever that URL is.
            assertEquals(home.getUrl(), tabs.getCurrentTab().getUrl());
            assertFalse(menu.isShown());
        } finally {
            server.stop(0);
        }
    }
}
