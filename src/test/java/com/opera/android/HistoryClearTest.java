/*
 * Loads one page from a local server that titles pages by their path, then opens the History page
 * and clears it through the clear button's dialog. The dialog is the latest one Robolectric has
 * seen, and it is confirmed with its positive button. Afterwards the adapter has no rows and the
 * empty-list placeholder is visible.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ResourceIds;

/** The History page's clear button asks, and on OK the list is empty. */
@RunWith(RobolectricTestRunner.class)
public class HistoryClearTest {
    @Test
    public void clearButtonEmptiesTheList() throws Exception {
        // Each page is titled by its path, so /a is listed as "Page /a".
        HttpServer server = Browsers.serve(path -> "<title>Page " + path + "</title>");
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
            HistoryPanel.load(browser, Browsers.url(server, "/a"));
            View history = HistoryPanel.open(browser);
            // Checked first so that the empty list afterwards is known to come from the clear.
            assertTrue(HistoryPanel.rows(history).contains("Page /a"));
            history.findViewById(ResourceIds.history_clear_button).performClick();
            Browsers.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(ResourceIds.opera_dialog_button_positive).performClick();
            Browsers.idle();
            assertEquals(0, HistoryPanel.rows(history).size());
            // With no rows left, the empty placeholder becomes visible.
            assertEquals(View.VISIBLE, history.findViewById(ResourceIds.listview_empty_container).getVisibility());
        } finally {
            server.stop(0);
        }
    }
}
