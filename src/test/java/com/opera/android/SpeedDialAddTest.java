/*
 * Loads one page from a local server, then uses the speed dial's plus tile twice. The first time
 * it picks that page from the suggestion list, which must add a tile with a drawn picture. The
 * second time it types a second server address, which must add a favorite to the store.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ResourceIds;
import unnamed.SavedPageManager;

/** The plus tile adds a favorite by a typed address and by picking an open tab. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialAddTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void plusTileAddsTypedAddressAndOpenTab() throws Exception {
        // Each path gives a page titled after it, so "/one" is titled "Page one", the text the
        // suggestion list is searched for.
        HttpServer server = Browsers.serve(path -> "<html><title>Page " + path.substring(1) + "</title></html>");
        try {
            ChromiumActivity browser = SpeedDials.start();
            SpeedDials.load(browser, Browsers.url(server, "/one"));
            // The start page with idx=1 is where the grid is shown.
            SpeedDials.load(browser, "operaui://startpage?idx=1");
            ViewGroup grid = (ViewGroup) browser.findViewById(ResourceIds.grid);
            // A fresh start shows three grid children: the two folder tiles and the plus tile at
            // index 2, which is clicked next.
            assertEquals(3, grid.getChildCount());

            SpeedDials.click(grid.getChildAt(2));
            SpeedDials.click(SpeedDials.item(browser.findViewById(ResourceIds.suggestion_list), "Page one"));
            assertNotNull(SpeedDials.tile(browser, "Page one"));
            ImageView picture = (ImageView) SpeedDials.tile(browser, "Page one").findViewById(ResourceIds.grid_image);
            // Both must hold: the tile's image is a BitmapDrawable, and Tabs.drawn accepts its
            // bitmap.
            assertTrue(picture.getDrawable() instanceof BitmapDrawable && Tabs.drawn(((BitmapDrawable) picture.getDrawable()).getBitmap()));
            // After one addition the plus tile moves to index 3, which is why the next click uses
            // that index.
            assertEquals(4, grid.getChildCount());

            SpeedDials.click(grid.getChildAt(3));
            EditText input = (EditText) browser.findViewById(ResourceIds.favorite_match_input);
            input.setText(Browsers.url(server, "/two"));
            // DONE on the input submits the typed address. The idle lets the favorite be saved
            // before the store is searched.
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
            Browsers.idle();
            assertNotNull(SavedPageManager.getInstance().findByUrl(Browsers.url(server, "/two")));
            assertEquals(5, grid.getChildCount());
        } finally {
            // stop(0) closes the server at once, and because it is in finally it also runs when an
            // assertion fails.
            server.stop(0);
        }
    }
}
