/*
 * Adds a private tab through the tab menu's overflow, enters a URL in it and then walks the
 * history manager's entries. The page opened in a normal tab by Tabs.start must be there, and the
 * one loaded in the private tab must not. The address is entered as a user would: clicking the
 * field, setting its text and sending Enter down and up. frames() lets the load finish before the
 * title is checked.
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

/** A page opened in a private tab (from the tab menu) stays out of the history; one in a normal tab is kept. */
@RunWith(RobolectricTestRunner.class)
public class TabsPrivateTest {
    @Test
    public void privateTabRecordsNoHistory() throws Exception {
        HttpServer server = Browsers.serve(path -> "<title>Page " + path + "</title>");
        try {
            ChromiumActivity browser = Tabs.start(server, "/one");
            TabManager tabs = Browsers.tabs(browser);
            Tabs.openMenu(browser);
            Tabs.click(browser, Tabs.toolbarButton(browser, ResourceIds.tab_menu_menu_button));
            Tabs.click(browser, browser.findViewById(ResourceIds.tab_menu_add_private_tab));
            // Three tabs: home, the served page and the new private one, which is current.
            assertEquals(3, tabs.getTabCount());
            assertEquals(unnamed.BrowsingMode.Private, tabs.getCurrentTab().getMode());

            android.widget.TextView field = browser.findViewById(ResourceIds.url_field);
            field.performClick();
            field.setText(Browsers.url(server, "/secret"));
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
            Tabs.frames(browser);
            // The title shows the private tab really loaded the page, so its absence from history
            // below cannot come from a load that never happened.
            assertEquals("Page /secret", tabs.getCurrentTab().getTitle());

            java.util.List<String> history = new java.util.ArrayList<>();
            // Collects every entry's URL; the list's string is passed as the failure message so a
            // failed check shows what history held.
            unnamed.HistoryManager.getInstance().forEachEntry(entry -> history.add(entry.getUrl()));
            assertTrue(history.toString(), history.contains(Browsers.url(server, "/one")));
            assertFalse(history.toString(), history.contains(Browsers.url(server, "/secret")));
        } finally {
            server.stop(0);
        }
    }
}
