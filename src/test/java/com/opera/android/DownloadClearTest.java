/*
 * Uses the Downloads helper to start the browser, run one download that fails and another that is
 * still held by the latch, and open the Downloads list. "Clear all" from the action bar menu must
 * drop the failed row and keep the held one.
 */
package com.opera.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Downloads panel's menu clears the completed and failed downloads and keeps the running one. */
@RunWith(RobolectricTestRunner.class)
public class DownloadClearTest {
    @Test
    public void clearKeepsOnlyRunningDownloads() throws Exception {
        Downloads d = new Downloads();
        try {
            d.start();
            d.download("broken");
            d.download("one");
            ListView list = d.open();
            d.browser.findViewById(unnamed.ResourceIds.actionbar_menu_button).performClick();
            Browsers.idle();
            HistoryPanel.find(d.browser.getWindow().getDecorView(), "Clear all").performClick();
            Browsers.idle();
            assertNull(Downloads.row(list, "broken.xtd"));
            assertNotNull(Downloads.row(list, "one.xtd"));
            // The latch is counted down only after the checks, so the second download is still
            // running while "Clear all" runs.
            d.release.countDown();
        } finally {
            d.server.stop(0);
        }
    }
}
