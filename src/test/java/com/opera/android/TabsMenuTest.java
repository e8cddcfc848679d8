/*
 * Uses native graphics so the page pictures on the tab cards hold real pixels that Tabs.drawn can
 * judge. The first tab is also sent to a served page, so both cards show a loaded page. The menu
 * is then opened and each tab's billboard is checked for size and content. A swipe then brings the
 * first tab and its title into focus. Finally the toolbar's tab count button closes the menu
 * without switching, so /one stays current.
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
import org.robolectric.annotation.GraphicsMode;

import unnamed.BillboardBitmap;
import unnamed.NavigationSource;
import unnamed.ResourceIds;
import unnamed.TabInterface;
import unnamed.TabManager;

/** The tab count button opens the tab menu on the current tab's title and each tab's page on its card; a swipe brings the other tab and its title. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabsMenuTest {
    @Test
    public void tabCountButtonOpensTheMenuWithEachTabAndItsTitle() throws Exception {
        HttpServer server = Browsers.serve(path -> "<title>Page " + path + "</title>");
        try {
            ChromiumActivity browser = Tabs.start(server, "/one");
            TabManager tabs = Browsers.tabs(browser);
            ((TabInterface) tabs.getTabs().get(0)).loadUrl(Browsers.url(server, "/zero"), null, NavigationSource.UiLink);
            Browsers.idle();
            // Still two tabs, so the load went into the existing first tab rather than a new one.
            assertEquals(2, tabs.getTabCount());
            View menu = Tabs.openMenu(browser);
            assertTrue(menu.isShown());
            // The menu opens focused on the current tab, the served page /one.
            assertEquals("Page /one", Tabs.title(browser));
            TabContainer cards = (TabContainer) browser.findViewById(ResourceIds.tab_menu_container);
            for (Object tab : tabs.getTabs()) { // the picture a card shows: the page drawn, at the card's size
                BillboardBitmap card = ((TabInterface) tab).getBillboard();
                // The billboard must exist, be as wide as the card width TabContainer reports for
                // this container, and pass drawn(): over half, but not all, of its pixels white.
                assertTrue(card != null && card.getWidth() == TabContainer.getTabWidthOf(cards) && Tabs.drawn(card.getBitmap()));
            }

            Tabs.swipeToPrevious(browser);
            String home = ((TabInterface) tabs.getTabs().get(0)).getTitle();
            // A non-empty title keeps two blank titles from matching.
            assertFalse(home.isEmpty());
            assertEquals(home, Tabs.title(browser));

            Tabs.click(browser, Tabs.toolbarButton(browser, ResourceIds.tab_menu_tab_count_button));
            assertFalse(menu.isShown());
            // Closing the menu from its own count button leaves the current tab unchanged; the
            // swipe only moved the menu's focus.
            assertEquals("Page /one", tabs.getCurrentTab().getTitle());
        } finally {
            server.stop(0);
        }
    }
}
