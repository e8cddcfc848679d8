/*
 * Counts the release latch down before downloading, so one.xtd completes, and then deletes its row
 * twice with the row's delete button. After the first delete, Undo from the bar must bring the row
 * back and the file must still exist. After the second delete, with no undo, both the row and the
 * file must be gone once Browsers.idle returns.
 */
package com.opera.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;
import unnamed.SettingsManager;

/** Delete takes a download off the list with an undo bar: undo brings it back, else its file is deleted. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDeleteTest {
    @Test
    public void deleteWithUndo() throws Exception {
        Downloads d = new Downloads();
        try {
            d.start();
            // The latch is counted down before the download starts, unlike in the clear test,
            // where it is counted down only after the checks.
            d.release.countDown();
            d.download("one");
            File file = new File(SettingsManager.getInstance().getString("downloads_location"), "one.xtd");
            ListView list = d.open();
            d.act(list, "one.xtd", ResourceIds.delete_button);
            assertNull(Downloads.row(list, "one.xtd"));
            HistoryPanel.find(d.browser.getWindow().getDecorView(), "Undo").performClick();
            // Idling only the main looper is enough for the restored row to reappear.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(Downloads.row(list, "one.xtd"));
            // The file must survive the first delete, so the file is not removed at the moment the
            // row disappears.
            assertTrue(file.exists());

            d.act(list, "one.xtd", ResourceIds.delete_button);
            // With no undo, the file must be deleted by the time Browsers.idle returns.
            Browsers.idle();
            assertNull(Downloads.row(list, "one.xtd"));
            assertFalse(file.exists());
        } finally {
            d.server.stop(0);
        }
    }
}
