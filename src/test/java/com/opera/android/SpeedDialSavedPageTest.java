/*
 * Loads a page from a local server and saves it for offline use from the plus menu, then stops the
 * server. It opens the page again from the Saved pages folder tile and its popup, and checks that
 * the current tab has the page's title.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;
import unnamed.ResourceIds2;

/** A page saved for offline is listed in the Saved pages folder and opens from there with the server gone. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialSavedPageTest {
    @Test
    public void savedPageOpensOffline() throws Exception {
        HttpServer server = Browsers.serve(path -> "<html><title>Kept page</title><body>Kept text</body></html>");
        ChromiumActivity browser = SpeedDials.start();
        SpeedDials.load(browser, Browsers.url(server, "/kept"));
        // The plus menu item is picked by its string resource id, which the helper uses as the
        // view tag.
        SpeedDials.plusMenu(browser, ResourceIds2.plus_menu_save_for_offline);
        // With the server stopped here, the title checked at the end can only come from the saved
        // copy.
        server.stop(0);

        SpeedDials.load(browser, "operaui://startpage?idx=1");
        SpeedDials.click(SpeedDials.tile(browser, browser.getString(ResourceIds2.saved_pages_favorite_folder_name)));
        // The row is found inside the folder popup by the saved page's title.
        SpeedDials.click(SpeedDials.item(browser.findViewById(ResourceIds.favorite_folder_popup), "Kept page"));
        assertEquals("Kept page", SpeedDials.tab(browser).getTitle());
    }
}
