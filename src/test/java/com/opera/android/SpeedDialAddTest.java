package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;
import unnamed.SavedPageManager;

/** The plus tile adds a favorite by a typed address and by picking an open tab. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialAddTest {
    @Test
    public void plusTileAddsTypedAddressAndOpenTab() throws Exception {
        HttpServer server = Browsers.serve(path -> "<html><title>Page " + path.substring(1) + "</title></html>");
        try {
            ChromiumActivity browser = SpeedDials.start();
            SpeedDials.load(browser, Browsers.url(server, "/one"));
            SpeedDials.load(browser, "operaui://startpage?idx=1");
            ViewGroup grid = (ViewGroup) browser.findViewById(ResourceIds.grid);
            assertEquals(3, grid.getChildCount());

            SpeedDials.click(grid.getChildAt(2));
            SpeedDials.click(SpeedDials.item(browser.findViewById(ResourceIds.suggestion_list), "Page one"));
            assertNotNull(SpeedDials.tile(browser, "Page one"));
            assertEquals(4, grid.getChildCount());

            SpeedDials.click(grid.getChildAt(3));
            EditText input = (EditText) browser.findViewById(ResourceIds.favorite_match_input);
            input.setText(Browsers.url(server, "/two"));
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
            Browsers.idle();
            assertNotNull(SavedPageManager.getInstance().findByUrl(Browsers.url(server, "/two")));
            assertEquals(5, grid.getChildCount());
        } finally {
            server.stop(0);
        }
    }
}
