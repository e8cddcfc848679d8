/*
 * Opens the start page at idx=0 and checks the pager is at the page with id 0. It then taps the
 * favorites button in the bottom bar and checks the pager moves to id 1. There the grid must show
 * the bookmarks and saved pages folder tiles and the plus tile.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;
import unnamed.ResourceIds2;
import unnamed.StartPageAdapter;

/** The start page opens on the speed dial: the bookmarks and saved pages folders and the plus tile. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialStartPageTest {
    @Test
    public void startPageShowsTheSpeedDial() throws Exception {
        ChromiumActivity browser = SpeedDials.start();
        SpeedDials.load(browser, "operaui://startpage?idx=0");
        ViewPager pager = (ViewPager) browser.findViewById(ResourceIds.start_page_view_pager);
        StartPageAdapter pages = (StartPageAdapter) pager.getAdapter();
        // Positions are compared through the adapter's getPositionForId and not taken to be equal
        // to the ids.
        assertEquals(pages.getPositionForId(0), pager.getCurrentItem());

        SpeedDials.click(browser.findViewById(ResourceIds.bottom_navigation_bar_favorites_button));
        assertEquals(pages.getPositionForId(1), pager.getCurrentItem());
        // Folder tiles are found by their localized titles, read from the app's string resources.
        assertNotNull(SpeedDials.tile(browser, browser.getString(ResourceIds2.bookmarks_fragment_title)));
        assertNotNull(SpeedDials.tile(browser, browser.getString(ResourceIds2.saved_pages_favorite_folder_name)));
        // Three children means the two folder tiles plus the plus tile, the starting layout the
        // other speed-dial tests count on.
        assertEquals(3, ((ViewGroup) browser.findViewById(ResourceIds.grid)).getChildCount());
    }
}
