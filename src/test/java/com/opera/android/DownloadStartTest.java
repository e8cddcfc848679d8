/*
 * Saves a link from a page's context menu through the Downloads helper, first with the default
 * disposition and then with the foreground one. The latch is released before the first download,
 * so the server sends every file whole and the first file can be read complete.
 */
package com.opera.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.DownloadsDisposition;
import unnamed.ResourceIds;
import unnamed.SettingsManager;

/**
 * A link saved from a page downloads the file into the downloads location; the browser says so in
 * a toast, or, as the downloads disposition setting asks, shows the Downloads panel.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadStartTest {
    @Test
    public void savedLinkDownloadsWithToastOrPanel() throws Exception {
        Downloads d = new Downloads();
        try {
            d.start();
            // Counting down before any download means the server never waits, so both downloads
            // get all 1000 bytes at once.
            d.release.countDown();
            d.download("one");
            assertEquals("Download starting", ShadowToast.getTextOfLatestToast());
            assertNull(d.browser.findViewById(ResourceIds.downloads_list_view));
            File file = new File(SettingsManager.getInstance().getString("downloads_location"), "one.xtd");
            // The server sends 500 zero bytes and then 500 more, so the saved file must be exactly
            // 1000 zero bytes.
            assertArrayEquals(new byte[1000], Files.readAllBytes(file.toPath()));

            // FOREGROUND makes the next download open the Downloads panel rather than show a
            // toast.
            SettingsManager.getInstance().setInt("downloads_disposition", DownloadsDisposition.FOREGROUND.ordinal());
            d.download("two");
            assertNotNull(Downloads.row(d.browser.findViewById(ResourceIds.downloads_list_view), "two.xtd"));
        } finally {
            d.server.stop(0);
        }
    }
}
