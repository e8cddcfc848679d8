/*
 * Uses a Downloads helper whose server holds the file after its first half. The panel can then be
 * read while the download is in progress, and again after the latch lets the rest through.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Downloads panel lists a download as in progress, then as completed. */
@RunWith(RobolectricTestRunner.class)
public class DownloadListTest {
    @Test
    public void panelShowsProgressThenCompletion() throws Exception {
        Downloads d = new Downloads();
        try {
            d.start();
            d.download("one");
            ListView list = d.open();
            assertEquals("Downloading", Downloads.status(list, "one.xtd"));
            // Releasing the latch lets the server write the second 500 bytes; the idle that
            // follows lets the browser finish the download.
            d.release.countDown();
            Browsers.idle();
            assertEquals("Completed", Downloads.status(list, "one.xtd"));
        } finally {
            d.server.stop(0);
        }
    }
}
