/*
 * Adds nine bookmarks through the service, selects one, uses the contextual menu to select all,
 * and opens them. Nine is over the limit of eight, so a dialog must ask first and no tab may open
 * yet. Pressing its positive button must open all nine in new tabs.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.opera.android.bookmarks.SimpleBookmarkItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BookmarkService;
import unnamed.ResourceIds;
import unnamed.ServiceLocator;

/** Selected bookmarks open in tabs; more than 8 ask first, and open once the user continues. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksOpenManyTest {
    @Test
    public void nineBookmarksAskThenOpenInTabs() throws Exception {
        ChromiumActivity browser = SpeedDials.start();
        BookmarkService model = ServiceLocator.getBookmarkService();
        // Nine bookmarks, one more than the limit of 8 at which the browser asks before opening.
        for (int i = 1; i <= 9; i++) {
            model.resolveItem(SimpleBookmarkItem.createNew("Mark " + i, "http://127.0.0.1:1/" + i), model.getRoot());
        }
        ListView list = SpeedDials.openBookmarks(browser);

        SpeedDials.tapRow(list, "Mark 1", true);
        // The menu button is looked up inside the contextual action bar, which shows once a row is
        // selected. The same view serves both menu openings.
        View menu = browser.findViewById(ResourceIds.actionbar_contextual).findViewById(ResourceIds.actionbar_menu_button);
        SpeedDials.click(menu);
        SpeedDials.click(browser.findViewById(ResourceIds.bookmarks_menu_select_all));
        SpeedDials.click(menu);
        SpeedDials.click(browser.findViewById(ResourceIds.bookmarks_menu_open));
        // Until the dialog is answered no tab opens; only the start tab exists.
        assertEquals(1, Browsers.tabs(browser).getTabCount());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertEquals("Open 9 bookmarks in new tabs?",
                ((TextView) ask.findViewById(ResourceIds.opera_dialog_message)).getText().toString());
        SpeedDials.click(ask.findViewById(ResourceIds.opera_dialog_button_positive));
        // Continuing opens all nine, so 1 + 9 = 10 tabs.
        assertEquals(10, Browsers.tabs(browser).getTabCount());
    }
}
