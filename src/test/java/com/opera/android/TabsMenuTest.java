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

/** The tab count button opens the tab menu on the current tab's title; a swipe brings the other tab and its title. */
@RunWith(RobolectricTestRunner.class)
public class TabsMenuTest {
    @Test
    public void tabCountButtonOpensTheMenuWithEachTabAndItsTitle() throws Exception {
        HttpServer server = Browsers.serve(path -> "<title>Page " + path + "</title>");
        try {
            ChromiumActivity browser = Tabs.start(server, "/one");
            TabManager tabs = Browsers.tabs(browser);
            assertEquals(2, tabs.getTabCount());
            View menu = Tabs.openMenu(browser);
            assertTrue(menu.isShown());
            assertEquals("Page /one", Tabs.title(browser));

            Tabs.swipeToPrevious(browser);
            String home = ((TabInterface) tabs.getTabs().get(0)).getTitle();
            assertFalse(home.isEmpty());
            assertEquals(home, Tabs.title(browser));

            Tabs.click(browser, Tabs.toolbarButton(browser, ResourceIds.tab_menu_tab_count_button));
            assertFalse(menu.isShown());
            assertEquals("Page /one", tabs.getCurrentTab().getTitle());
        } finally {
            server.stop(0);
        }
    }
}
