/*
 * Uses the tablet configuration. It closes the served tab with its close button and adds a new
 * tab, so two tabs remain and one page has been closed. choose() long-presses the add-tab button
 * and taps the popup entry with the given string. The recently closed dialog is then taken from
 * ShadowDialog and its "Page /one" entry tapped to reopen that page. Last, close-other-tabs must
 * leave only the reopened tab, in the manager and in the bar.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ResourceIds;
import unnamed.ResourceIds2;
import unnamed.TabInterface;
import unnamed.TabManager;

/** On a tablet a long press on the add-tab button offers the recently closed tabs and closing the other tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class TabsTabletMenuTest {
    @Test
    public void longPressOnAddTabReopensAClosedTabAndClosesTheOthers() throws Exception {
        HttpServer server = Browsers.serve(path -> "<title>Page " + path + "</title>");
        try {
            ChromiumActivity browser = Tabs.start(server, "/one");
            TabManager tabs = Browsers.tabs(browser);
            // The second item from the left is the served page; closing it leaves only home before
            // the add brings the count back to two.
            Tabs.click(browser, TabsTabBarTest.items(browser).get(1).findViewById(ResourceIds.tab_bar_tab_close));
            Tabs.click(browser, browser.findViewById(ResourceIds.tab_bar_add_tab));
            assertEquals(2, tabs.getTabCount());

            choose(browser, ResourceIds2.recently_closed_tabs_title);
            // getLatestDialog returns the dialog shown most recently, here the recently closed
            // list opened by choose().
            Dialog closed = ShadowDialog.getLatestDialog();
            Tabs.click(browser, TabsTabBarTest.find(closed.getWindow().getDecorView(), "Page /one"));
            assertEquals(3, tabs.getTabCount());
            TabInterface current = tabs.getCurrentTab();
            // The reopened tab is current and carries the closed page's URL.
            assertEquals(Browsers.url(server, "/one"), current.getUrl());

            choose(browser, ResourceIds2.close_other_tabs_menu);
            assertEquals(1, tabs.getTabCount());
            // The same tab object stays current, not merely one with the same URL.
            assertEquals(current, tabs.getCurrentTab());
            assertEquals(1, TabsTabBarTest.items(browser).size());
        } finally {
            server.stop(0);
        }
    }

    private static void choose(ChromiumActivity browser, int item) throws Exception {
        // The long press opens the menu; frames() lets it appear before its entry is found by the
        // text of the given string resource in the activity window.
        browser.findViewById(ResourceIds.tab_bar_add_tab).performLongClick();
        Tabs.frames(browser);
        Tabs.click(browser, TabsTabBarTest.find(browser.getWindow().getDecorView(), browser.getString(item)));
    }
}
