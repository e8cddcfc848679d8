/*
 * Loads two pages titled "Page one" and "Page two", then opens the start page at index 1. It opens
 * the add dialog from the plus tile and picks Page one, which puts a tile on the speed dial. The
 * next add dialog still offers Page two but no longer Page one.
 */
package com.opera.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;

/** The speed dial's add dialog offers the visited sites from history, but none already on the speed dial. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTopSitesTest {
    @Test
    public void addDialogOffersVisitedSitesNotOnSpeedDial() throws Exception {
        // substring(1) drops the leading slash, so /one is titled "Page one".
        HttpServer server = Browsers.serve(path -> "<html><title>Page " + path.substring(1) + "</title></html>");
        try {
            ChromiumActivity browser = SpeedDials.start();
            SpeedDials.load(browser, Browsers.url(server, "/one"));
            SpeedDials.load(browser, Browsers.url(server, "/two"));
            // Loads the start page at index 1, whose grid openAdd reads.
            SpeedDials.load(browser, "operaui://startpage?idx=1");

            View list = openAdd(browser);
            // Before anything is added, both visited pages are offered.
            assertNotNull(SpeedDials.item(list, "Page two"));
            SpeedDials.click(SpeedDials.item(list, "Page one"));
            assertNotNull(SpeedDials.tile(browser, "Page one"));

            list = openAdd(browser);
            assertNotNull(SpeedDials.item(list, "Page two"));
            assertNull(SpeedDials.item(list, "Page one"));
        } finally {
            server.stop(0);
        }
    }

    /** Taps the plus tile (the grid's last); the dialog's suggestion list. */
    private static View openAdd(ChromiumActivity browser) throws Exception {
        ViewGroup grid = (ViewGroup) browser.findViewById(ResourceIds.grid);
        // The plus tile is expected to be the grid's last child.
        SpeedDials.click(grid.getChildAt(grid.getChildCount() - 1));
        return browser.findViewById(ResourceIds.suggestion_list);
    }
}
