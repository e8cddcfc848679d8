/*
 * Serves a long, repetitive page and opens the main menu through a direct menu key-up, turning
 * compression on there. It then loads the long page and reads the byte counts the engine stored in
 * preferences. The menu is opened again, and its percentage label must match the savings computed
 * from those counts.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.NavigationSource;
import unnamed.ResourceIds;

/** With compression turned on in the menu, the menu shows the data savings computed from the statistics the engine reports. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataSavingsTest {
    @Test
    public void theMenuShowsTheSavingsTheEngineReports() throws Exception {
        // A 22-character sentence repeated 200 times, about 4400 characters, which compresses well
        // enough for the ratio check below.
        HttpServer server = Browsers.serve(path -> "<html><title>Long page</title><body>" + "All work and no play. ".repeat(200) + "</body></html>");
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/one"))));
            SharedPreferences stored = browser.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
            menu(browser);
            browser.findViewById(ResourceIds.compression_switch).performClick();
            Browsers.idle();
            // The switch stores 1 under "compression"; the default 0 makes a missing write fail.
            assertEquals(1, stored.getInt("compression", 0));
            Browsers.tabs(browser).getCurrentTab().loadUrl(Browsers.url(server, "/long"), null, NavigationSource.Typed);
            Browsers.idle();
            // Both counters default to 0, so a missing value fails the next check.
            long compressed = stored.getLong("turbo_compressed_bytes", 0), original = stored.getLong("turbo_uncompressed_bytes", 0);
            // Must be positive and under a tenth of the original; for example 300 of 4500 passes,
            // since 300 < 450.
            assertTrue(compressed + " of " + original, compressed > 0 && compressed < original / 10);

            menu(browser);
            // Integer division truncates the compressed share: 300 * 100 / 4500 is 6, not 6.67, so
            // the label reads "94% saved".
            assertEquals((100 - compressed * 100 / original) + "% saved",
                    ((TextView) browser.findViewById(ResourceIds.compression_percentage)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Calls onKeyUp directly instead of dispatching, so only the key-up path opens the menu.
     */
    private static void menu(ChromiumActivity browser) throws Exception {
        browser.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        Browsers.idle();
    }
}
