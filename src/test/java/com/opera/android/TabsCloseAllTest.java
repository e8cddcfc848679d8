/*
 * Chooses close-all from the tab menu's overflow, then checks that exactly one tab remains, that
 * it was not in the list before and shows the home tab's URL, and that the menu has closed. The
 * tab list is copied into a new ArrayList before the action, so the later check compares against
 * the tabs as they were. The home URL is read from that copy for the same reason.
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

/** Close all tabs in the tab menu leaves one new tab on the home page. */
@RunWith(RobolectricTestRunner.class)
public class TabsCloseAllTest {
    @Test
    public void closeAllLeavesOneNewTab() throws Exception {
        HttpServer server = Browsers.serve(path -> "<title>Page " + path + "</title>");
        try {
            ChromiumActivity browser = Tabs.start(server, "/one");
            TabManager tabs = Browsers.tabs(browser);
            java.util.List before = new java.util.ArrayList(tabs.getTabs());
            String home = ((TabInterface) before.get(0)).getUrl();
            View menu = Tabs.openMenu(browser);
            Tabs.click(browser, Tabs.toolbarButton(browser, ResourceIds.tab_menu_menu_button));
            Tabs.click(browser, browser.findViewById(ResourceIds.tab_menu_close_all_tabs));
            assertEquals(1, tabs.getTabCount());
            // Being absent from the copy means a fresh tab was made, rather than the old home tab
            // being kept.
            assertFalse(before.contains(tabs.getCurrentTab()));
            assertEquals(home, tabs.getCurrentTab().getUrl());
            assertFalse(menu.isShown());
        } finally {
            server.stop(0);
        }
    }
}
