/*
 * Flings the current tab's card upward in the tab menu and checks that it is gone, that the other
 * tab is current and that the menu shows that tab's title. Reopen-last-closed from the overflow
 * must then bring back a tab with the closed page's URL. The URL is saved before the fling because
 * the assertions compare URLs, not tab objects.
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

/** Flinging a tab up in the tab menu closes it; "reopen last closed" brings it back. */
@RunWith(RobolectricTestRunner.class)
public class TabsCloseTest {
    @Test
    public void flingClosesATabAndReopenBringsItBack() throws Exception {
        HttpServer server = Browsers.serve(path -> "<title>Page " + path + "</title>");
        try {
            ChromiumActivity browser = Tabs.start(server, "/one");
            TabManager tabs = Browsers.tabs(browser);
            String closed = tabs.getCurrentTab().getUrl();
            Tabs.openMenu(browser);
            View container = browser.findViewById(ResourceIds.tab_menu_container);
            float x = container.getWidth() / 2f, y = container.getHeight() / 3f;
            // The finger moves up by the full container height in 60 ms; starting at a third of a
            // 900 px height, it goes from y = 300 to y = -600, past the top.
            Tabs.drag(container, x, y, x, y - container.getHeight(), 60);
            Tabs.frames(browser);
            assertEquals(1, tabs.getTabCount());
            // The tab left behind must be a different one from the closed page.
            assertFalse(closed.equals(tabs.getCurrentTab().getUrl()));
            // The menu's title follows the focus to the remaining tab.
            assertEquals(tabs.getCurrentTab().getTitle(), Tabs.title(browser));

            Tabs.click(browser, Tabs.toolbarButton(browser, ResourceIds.tab_menu_menu_button));
            Tabs.click(browser, browser.findViewById(ResourceIds.tab_menu_reopen_last_closed));
            assertEquals(2, tabs.getTabCount());
            // The remaining tab sits at index 0, and the reopened tab is expected after it at
            // index 1.
            assertEquals(closed, ((TabInterface) tabs.getTabs().get(1)).getUrl());
        } finally {
            server.stop(0);
        }
    }
}
