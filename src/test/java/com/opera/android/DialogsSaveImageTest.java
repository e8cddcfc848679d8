/*
 * Serves a page holding only an image, and at /pic.png answers with 13 bytes of text as that
 * image. A long press at the top of the page hits the image, and "Save image" must write pic.png
 * into the folder set as downloads_location.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SettingsManager;

/** "Save image" in an image's context menu downloads the image into the download folder. */
@RunWith(RobolectricTestRunner.class)
public class DialogsSaveImageTest {
    @Test
    public void saveImageFromTheImageMenu() throws Exception {
        HttpServer server = Browsers.serve(path -> path.equals("/pic.png") ? "picture bytes" : "<html><body><img src=\"pic.png\"></body></html>");
        try {
            ChromiumActivity browser = DialogsLinkNewTabTest.open(server);
            DialogsLinkNewTabTest.pressLinkAndChoose(browser, "Save image");
            File saved = new File(SettingsManager.getInstance().getString("downloads_location"), "pic.png");
            // Existence and size are awaited separately: the file can appear before all 13 bytes
            // of "picture bytes" are written, and reading it early would compare a partial body.
            DialogsAuthTest.until(saved::exists);
            DialogsAuthTest.until(() -> saved.length() == 13);
            assertEquals("picture bytes", new String(Files.readAllBytes(saved.toPath())));
        } finally {
            server.stop(0);
        }
    }
}
