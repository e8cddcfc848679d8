/*
 * Pauses a download while the server is still holding back its second half. It then releases the
 * server and checks that the pause held, and finally resumes the download to completion.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;

/** A running download pauses from its row, stays paused while the server sends, and resumes to completion. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPauseTest {
    @Test
    public void pauseAndResume() throws Exception {
        Downloads d = new Downloads();
        try {
            d.start();
            d.download("one");
            ListView list = d.open();
            // act taps the row to reach its buttons, then clicks the action button, which pauses a
            // running download.
            d.act(list, "one.xtd", ResourceIds.action_button);
            assertEquals("Paused", Downloads.status(list, "one.xtd"));
            d.release.countDown();
            Browsers.idle();
            // The server is now free to send the rest, yet the paused download stays paused.
            assertEquals("Paused", Downloads.status(list, "one.xtd"));
            // The same action button now resumes the download. It is clicked straight away,
            // without tapping the row again as act does.
            Downloads.row(list, "one.xtd").findViewById(ResourceIds.action_button).performClick();
            Browsers.idle();
            assertEquals("Completed", Downloads.status(list, "one.xtd"));
        } finally {
            d.server.stop(0);
        }
    }
}
