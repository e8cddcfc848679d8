/*
 * Checks that tapping a link to a file the browser does not display downloads the file instead of
 * navigating to it. A local HttpServer serves a one-letter path such as /a as a page whose only
 * link points to "file" plus that letter. It answers each file path with its own path as the body.
 * tap loads the page, taps the link and checks that the tab still shows the page. The test then
 * reads the saved file from the downloads location.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.DownloadsDisposition;
import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;
import unnamed.SettingsManager;

/**
 * Tapping a link whose answer the browser does not show (an attachment, or a type it does not
 * display) downloads the file, announced by a toast or the Downloads panel as the disposition
 * setting says, while the page with the link stays.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadLinkTest {
    @Test
    public void tappedFileLinkDownloadsAndPageStays() throws Exception {
        // Port 0 asks for any free port, so every URL must be built from the server itself,
        // through Browsers.url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // A two-character path is a page: /a links to the relative "filea", which resolves to
            // /filea. That file's body is "data /filea". Any longer path is a file.
            byte[] body = (path.length() == 2 ? "<body><a href=\"file" + path.substring(1) + "\">The file is here, here is the file</a></body>" : "data " + path).getBytes();
            if (path.equals("/filea")) exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"notes.txt\"");
            // Each path gets one of three answers: the page, the attachment as plain text, or an
            // audio type for /fileb. /fileb has no Content-Disposition, so its second tap tests
            // the type alone.
            exchange.getResponseHeaders().set("Content-Type", path.length() == 2 ? "text/html" : path.equals("/filea") ? "text/plain" : "audio/x-test");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
            // The guide-finished event takes the browser past its first-run guide before any page
            // loads.
            EventBus.post(new GuideFinishedEvent());
            File dir = new File(SettingsManager.getInstance().getString("downloads_location"));

            tap(browser, Browsers.url(server, "/a"));
            // With the default disposition, a download shows a toast and leaves the Downloads
            // panel closed.
            assertEquals("Download starting", ShadowToast.getTextOfLatestToast());
            assertNull(browser.findViewById(ResourceIds.downloads_list_view));
            // The file is saved under the name from the Content-Disposition header, not the one in
            // the URL.
            assertEquals("data /filea", new String(Files.readAllBytes(new File(dir, "notes.txt").toPath())));

            // From here on, a download opens the Downloads panel. /fileb has no disposition
            // header, so it is saved under the last segment of its URL.
            SettingsManager.getInstance().setInt("downloads_disposition", DownloadsDisposition.FOREGROUND.ordinal());
            tap(browser, Browsers.url(server, "/b"));
            assertNotNull(Downloads.row(browser.findViewById(ResourceIds.downloads_list_view), "fileb"));
            assertEquals("data /fileb", new String(Files.readAllBytes(new File(dir, "fileb").toPath())));
        } finally {
            server.stop(0);
        }
    }

    /** Loads the page at url, taps its link and checks that the page stays. */
    private static void tap(ChromiumActivity browser, String url) throws Exception {
        HistoryPanel.load(browser, url);
        View page = Downloads.content(browser.getWindow().getDecorView());
        long t = SystemClock.uptimeMillis();
        // The link is the body's only content, so a point near the top left lands on it.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 12, 12, 0));
        // The up comes 50 ms after the down at the same point, which makes a tap. A long press
        // would open the context menu instead, as Downloads.download relies on.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 12, 12, 0));
        Browsers.idle();
        // The tab still holds the page's URL and is not loading, so the download did not replace
        // the page.
        assertEquals(url, Browsers.tabs(browser).getCurrentTab().getUrl());
        assertEquals(false, Browsers.tabs(browser).getCurrentTab().isLoading());
    }
}
