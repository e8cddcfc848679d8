/*
 * Opens a page, then queries the crash extras content provider by number, reading the first column
 * of the first row. Number 1 must answer the tab's URL, 3 a status starting with "Running (", and
 * 4 a list in which each URL ends with a newline. An unknown number must give a null cursor.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The crash extras provider answers its URIs with the lifecycle status and the tabs' URLs. */
@RunWith(RobolectricTestRunner.class)
public class CrashExtrasTest {
    @Test
    public void providerAnswersLifecycleAndTabs() throws Exception {
        HttpServer server = Browsers.serve();
        try {
            String url = Browsers.url(server, "/open");
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            ContentResolver resolver = browser.getContentResolver();
            assertEquals(url, extra(resolver, 1));
            assertTrue(extra(resolver, 3).startsWith("Running ("));
            assertTrue(extra(resolver, 4).contains(url + "\n"));
            assertNull(resolver.query(Uri.parse("content://com.getgamebeta.browser.crashhandler/99"), null, null, null, null));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Expects a non-null cursor with a row; for an unknown number the query returns null and
     * moveToFirst would throw, which is why number 99 is checked directly instead.
     */
    private static String extra(ContentResolver resolver, int number) {
        try (Cursor cursor = resolver.query(Uri.parse("content://com.getgamebeta.browser.crashhandler/" + number), null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
