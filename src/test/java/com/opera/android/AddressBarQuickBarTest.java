/*
 * Drives the tablet address bar's quick bar of search engines. The test first makes another engine
 * current, opens the field for editing, taps the engine button, and finds the row titled "Local
 * search". It then taps that row and checks that the engine changed and that the bar hid.
 * SearchEngineManager is a shared singleton, so every check reads the engine state set in this
 * run.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ResourceIds;
import unnamed.SearchEngineManager;

/** On a tablet the search engine button shows the quick bar of the built-in engines; a tap on one chooses it and closes the bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi", shadows = OmniBars.WindowFocus.class)
public class AddressBarQuickBarTest {
    private static final String LOCAL = "Local search";

    @Test
    public void quickBarButtonChoosesItsEngine() throws Exception {
        ChromiumActivity browser = OmniBars.start(new Intent(Intent.ACTION_MAIN));
        SearchEngineManager engines = SearchEngineManager.getInstance();
        // Starting from engine 1 makes the later switch to "Local search" visible. The next
        // assertion shows that getDefaultEngine reports the engine just set as current.
        engines.setCurrentEngine(engines.getEngineAt(1)); // another engine was chosen before
        assertEquals("Local image search", engines.getDefaultEngine().getName());
        OmniBars.edit(browser);
        browser.findViewById(ResourceIds.search_engine_button).performClick();
        // Runs the work the click posted, so the quick bar is laid out before it is looked up.
        Browsers.idle();
        View bar = browser.findViewById(ResourceIds.tablet_search_engine_container);
        assertTrue(bar.isShown());
        ViewGroup rows = bar.findViewById(ResourceIds.search_engine_item_container);
        View row = null;
        // Every row is scanned and the last match wins. Rows without a title view are skipped
        // rather than failing the search.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(ResourceIds.search_engine_title);
            if (title != null && LOCAL.contentEquals(title.getText())) {
                row = rows.getChildAt(i);
            }
        }
        assertTrue(row != null);
        row.performClick();
        Browsers.idle();
        assertEquals(LOCAL, engines.getDefaultEngine().getName());
        // The bar hides over frames rather than at once. Up to 10 frames are stepped, stopping as
        // soon as it is hidden. If 10 are not enough, the final assertion fails.
        for (int i = 0; i < 10 && bar.isShown(); i++) {
            OmniBars.frame(bar);
        }
        assertFalse(bar.isShown());
    }
}
