/*
 * Loads a page served locally and bookmarks it from the "+" menu. It then loads another page, so
 * the tap must really navigate. In the panel the new bookmark sits under the unsorted header. Its
 * row's foreground must not be opaque, and a tap must load the page with its title. The test runs
 * with Robolectric's native graphics, so the row's foreground drawable is real when its opacity is
 * read.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.PixelFormat;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ResourceIds2;

/** A page added from the "+" menu is listed in the bookmarks panel (the speed dial's Bookmarks tile) and opens from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookmarksPanelTest {
    @Test
    public void addedBookmarkIsListedAndOpens() throws Exception {
        HttpServer server = Browsers.serve(path -> "<html><title>Page " + path.substring(1) + "</title></html>");
        try {
            ChromiumActivity browser = SpeedDials.start();
            SpeedDials.load(browser, Browsers.url(server, "/marked"));
            SpeedDials.plusMenu(browser, ResourceIds2.plus_menu_add_to_bookmarks);
            // Moving to another page first means the tab shows /marked again only if the bookmark
            // tap loads it.
            SpeedDials.load(browser, Browsers.url(server, "/other"));

            ListView list = SpeedDials.openBookmarks(browser);
            // A bookmark added from the menu lands in the unsorted section, whose header text
            // comes from the string resource.
            assertNotNull(SpeedDials.find(list, browser.getString(ResourceIds2.bookmarks_unsorted_header)));
            FrameLayout row = (FrameLayout) SpeedDials.find(list, "Page marked").getParent();
            // The row is the parent of the title's view, and its foreground must not be opaque.
            assertNotEquals(PixelFormat.OPAQUE, row.getForeground().getOpacity());
            SpeedDials.tapRow(list, "Page marked", false);
            assertEquals(Browsers.url(server, "/marked"), SpeedDials.tab(browser).getUrl());
            assertEquals("Page marked", SpeedDials.tab(browser).getTitle());
        } finally {
            server.stop(0);
        }
    }
}
