/*
 * Starts a download named broken through the Downloads helper, without ever counting the latch
 * down, and reads the status text of its row, broken.xtd, in the opened list. That status must
 * read Failed.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A download whose server answers with an error shows as failed. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFailTest {
    @Test
    public void serverErrorShowsAsFailed() throws Exception {
        Downloads d = new Downloads();
        try {
            d.start();
            d.download("broken");
            assertEquals("Failed", Downloads.status(d.open(), "broken.xtd"));
        } finally {
            d.server.stop(0);
        }
    }
}
