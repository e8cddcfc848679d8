/*
 * Runs in a large landscape tablet configuration, where the tab bar is shown, and goes through
 * switching, adding, closing, adding a private tab and toggling private mode. After each click it
 * checks which tab is current and how many titles the bar shows. items() reads the bar's children
 * and orders them by left edge, so the list follows the screen rather than child order. titles()
 * maps those items to their title texts. find() searches a view tree depth-first for a TextView
 * with the given text; TabsTabletMenuTest also uses items() and find().
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BrowsingMode;
import unnamed.ResourceIds;
import unnamed.ResourceIds2;
import unnamed.TabInterface;
import unnamed.TabManager;

/** On a tablet the tab bar shows the tabs: tap one to switch, close one, add one, keep private tabs apart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class TabsTabBarTest {
    @Test
    public void tabBarSwitchesClosesAddsAndTogglesPrivateTabs() throws Exception {
        HttpServer server = Browsers.serve(path -> "<title>Page " + path + "</title>");
        try {
            ChromiumActivity browser = Tabs.start(server, "/one");
            TabManager tabs = Browsers.tabs(browser);
            TabInterface home = (TabInterface) tabs.getTabs().get(0);
            assertTrue(browser.findViewById(ResourceIds.tab_bar).isShown());
            // The bar starts with the home tab and the served page, left to right.
            assertEquals(List.of(home.getTitle(), "Page /one"), titles(browser));

            Tabs.click(browser, items(browser).get(0));
            assertEquals(home, tabs.getCurrentTab());

            Tabs.click(browser, browser.findViewById(ResourceIds.tab_bar_add_tab));
            assertEquals(3, tabs.getTabCount());
            assertEquals(3, titles(browser).size());
            TabInterface added = tabs.getCurrentTab();
            // subList(0, 2) holds the two earlier tabs, so the current tab being outside it shows
            // a new tab was made.
            assertTrue(!tabs.getTabs().subList(0, 2).contains(added));

            // The new tab is rightmost and is the selected item; its close button lives inside
            // that item.
            View selected = items(browser).get(2);
            assertTrue(selected.isSelected());
            Tabs.click(browser, selected.findViewById(ResourceIds.tab_bar_tab_close));
            assertEquals(2, tabs.getTabCount());
            assertTrue(!tabs.getTabs().contains(added));
            // The bar drops the closed tab's item along with the manager.
            assertEquals(2, titles(browser).size());

            // A long press opens a menu; frames() lets it appear before find() searches the
            // activity window for the entry whose text is the add_private_tab_menu string.
            browser.findViewById(ResourceIds.tab_bar_add_tab).performLongClick();
            Tabs.frames(browser);
            Tabs.click(browser, find(browser.getWindow().getDecorView(), browser.getString(ResourceIds2.add_private_tab_menu)));
            assertEquals(3, tabs.getTabCount());
            assertEquals(BrowsingMode.Private, tabs.getCurrentTab().getMode());
            // The bar lists only tabs of the current mode: one title for the single private tab,
            // though the manager holds three.
            assertEquals(1, titles(browser).size());

            View privateMode = browser.findViewById(ResourceIds.tab_bar_private_mode);
            assertTrue(privateMode.isShown());
            // Each click on the private-mode button switches mode: first to Default, where the bar
            // shows the two normal tabs, then back to Private with its single tab.
            Tabs.click(browser, privateMode);
            assertEquals(BrowsingMode.Default, tabs.getCurrentTab().getMode());
            assertEquals(2, titles(browser).size());
            Tabs.click(browser, privateMode);
            assertEquals(BrowsingMode.Private, tabs.getCurrentTab().getMode());
            assertEquals(1, titles(browser).size());
        } finally {
            server.stop(0);
        }
    }

    /** The tab views of the bar, left to right. */
    static List<View> items(ChromiumActivity browser) {
        ViewGroup bar = browser.findViewById(ResourceIds.tab_bar_container);
        List<View> items = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            items.add(bar.getChildAt(i));
        }
        // Ascending left edge: items with lefts 240 and 0 come out in the order 0, 240.
        items.sort((a, b) -> a.getLeft() - b.getLeft());
        return items;
    }

    private static List<String> titles(ChromiumActivity browser) {
        List<String> titles = new ArrayList<>();
        for (View item : items(browser)) {
            titles.add(((TextView) item.findViewById(ResourceIds.tab_bar_tab_title)).getText().toString());
        }
        return titles;
    }

    static View find(View view, String text) {
        // contentEquals compares the text as a CharSequence, so a styled or non-String getText()
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first, children in order; the instanceof test comes first in the condition, so a
        // view that is not a group is never cast. The first match wins, and null is returned when
        // none is found.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
