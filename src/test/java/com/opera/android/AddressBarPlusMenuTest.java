/*
 * Loads a served page through a VIEW intent, then uses the plus button's menu three times. Each
 * use is checked in a different store: SavedPageManager for speed dial, the bookmark service's
 * root for bookmarks, and the latest toast for saving offline. All three go through choose, which
 * idles after each tap.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.BookmarkEntry;
import unnamed.BookmarkItem;
import unnamed.ResourceIds;
import unnamed.ResourceIds2;
import unnamed.SavedPageManager;
import unnamed.ServiceLocator;

/** The plus button's menu adds the page to speed dial and to bookmarks, and saves it for offline. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OmniBars.WindowFocus.class)
public class AddressBarPlusMenuTest {
    @Test
    public void plusMenuAddsToSpeedDialAndBookmarksAndSavesOffline() throws Exception {
        HttpServer server = Browsers.serve(path -> "<html><title>Plus page</title><body>Text</body></html>");
        try {
            String url = Browsers.url(server, "/plus");
            ChromiumActivity browser = OmniBars.start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

            choose(browser, ResourceIds2.plus_menu_add_to_speeddial);
            // The speed dial entry is looked up by URL and must carry the page's title.
            assertEquals("Plus page", SavedPageManager.getInstance().findByUrl(url).getTitle());

            choose(browser, ResourceIds2.plus_menu_add_to_bookmarks);
            BookmarkItem bookmark = null;
            // Only the direct children of the bookmark root are scanned; folders are skipped, and
            // the last matching item wins.
            for (Object entry : ServiceLocator.getBookmarkService().getRoot().getChildren()) {
                if (!((BookmarkEntry) entry).isFolder() && url.equals(((BookmarkItem) entry).getItem().getUrl())) {
                    bookmark = (BookmarkItem) entry;
                }
            }
            assertNotNull(bookmark);
            assertEquals("Plus page", bookmark.getTitle());

            choose(browser, ResourceIds2.plus_menu_save_for_offline);
            // Saving for offline is confirmed only through the toast, compared with the string
            // resource.
            assertEquals(browser.getString(ResourceIds2.saved_page_for_offline_reading), ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
    }

    /** Taps the plus button and the menu entry. */
    private static void choose(ChromiumActivity browser, int entry) throws Exception {
        browser.findViewById(ResourceIds.plus_button).performClick();
        Browsers.idle();
        // The menu item is found inside drag_area by a tag equal to its id; findViewWithTag
        // compares with equals, so an item matches only if its tag is an Integer with that value.
        View item = browser.findViewById(ResourceIds.drag_area).findViewWithTag(entry);
        assertNotNull(item);
        // Both taps are followed by idling, so the menu is built before the lookup and the action
        // has finished before the caller checks.
        item.performClick();
        Browsers.idle();
    }
}
