/*
 * Serves a page whose only form has a single field and loads it in the browser. The test
 * long-presses the page, chooses "Add search engine" and names the engine in the dialog. It then
 * enters edit mode, opens the search engine popup and looks for a row whose tag is that engine.
 * The server is stopped in finally whatever the outcome.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ResourceIds;
import unnamed.SearchEngine;
import unnamed.SearchEngineManager;

/**
 * A long press on a page's search field offers "Add search engine"; the engine the user names
 * there shows in the search engine popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OmniBars.WindowFocus.class)
public class AddressBarAddEngineTest {
    @Test
    public void pageSearchFieldAddsAnEngine() throws Exception {
        // The handler ignores the path, so every request gets the same one-field form page.
        HttpServer server = Browsers.serve(path -> "<html><body><form action=\"/find\"><input name=\"q\"></form></body></html>");
        try {
            ChromiumActivity browser = DialogsLinkNewTabTest.open(server);
            DialogsLinkNewTabTest.pressLinkAndChoose(browser, "Add search engine");
            Browsers.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) DialogsLinkNewTabTest.find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText("Page search");
            // The positive button confirms the dialog, and idling lets the new engine be saved
            // before the popup opens.
            dialog.findViewById(ResourceIds.opera_dialog_button_positive).performClick();
            Browsers.idle();

            OmniBars.edit(browser);
            browser.findViewById(ResourceIds.search_engine_button).performClick();
            Browsers.idle();
            ViewGroup rows = OmniBars.latestPopup().getContentView().findViewById(ResourceIds.search_engine_container);
            boolean shown = false;
            for (int i = 0; i < rows.getChildCount(); i++) {
                Object tag = rows.getChildAt(i).getTag();
                // Rows are identified by their SearchEngine tag; shown becomes true if any row
                // carries the name and then stays true.
                shown |= tag instanceof SearchEngine && "Page search".equals(((SearchEngine) tag).getName());
            }
            assertTrue(shown);
            // Three engines are expected in total once the added one is counted.
            assertEquals(3, SearchEngineManager.getInstance().getEngineCount());
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }
}
