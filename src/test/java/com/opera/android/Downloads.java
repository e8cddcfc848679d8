/*
 * Supports the download tests. It owns a local HttpServer and the browser, and it opens a page
 * whose single link points to a file. It then long-presses the link, picks Download from the
 * context menu, and reads the Downloads panel rows by file name. The latch release is shared
 * between the server thread, which waits on it in the middle of each file, and the test, which
 * counts it down. A CountDownLatch cannot be reset, so once released every later file is sent
 * whole. start must run before download, open or act, since they all use browser.
 */
package com.opera.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.chromium.content.browser.ContentView;

import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;

/**
 * The download tests' part: a server with a page linking to a file, the link saved from the page's
 * context menu, and the Downloads panel. /file.xtd (1000 bytes of type application/x-test-data)
 * sends its first half, then the rest once release is counted down; /broken.xtd answers 500.
 */
final class Downloads {
    static final String TYPE = "application/x-test-data";
    /**
     * One-shot: once counted down it stays open for every later request.
     */
    final CountDownLatch release = new CountDownLatch(1);
    final HttpServer server;
    ChromiumActivity browser;

    Downloads() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (OutputStream out = exchange.getResponseBody()) {
                if (path.equals("/broken.xtd")) {
                    // A length of -1 means no body; the stream is still closed by the try block.
                    exchange.sendResponseHeaders(500, -1);
                } else if (path.endsWith(".xtd")) {
                    exchange.getResponseHeaders().set("Content-Type", TYPE);
                    // The declared length is the full 1000, so the client expects 1000 bytes while
                    // only the first 500 have arrived.
                    exchange.sendResponseHeaders(200, 1000);
                    out.write(new byte[500]);
                    // Flushing pushes the first half out before the wait, so the browser sees the
                    // download in progress while the server holds.
                    out.flush();
                    // Waits at most 60 seconds. On timeout await returns false and the second half
                    // is sent anyway.
                    release.await(60, TimeUnit.SECONDS);
                    out.write(new byte[500]);
                } else {
                    // Any other path is a page: /one links to the relative "one.xtd", which
                    // resolves to /one.xtd and is served as a file.
                    byte[] page = ("<body><a href=\"" + path.substring(1) + ".xtd\">Get the file here, the file is here</a></body>").getBytes();
                    exchange.sendResponseHeaders(200, page.length);
                    out.write(page);
                }
            } catch (InterruptedException e) {
                // An interrupted wait is rethrown as an IOException, the only checked exception
                // the handler may throw.
                throw new IOException(e);
            }
        });
        server.start();
    }

    /** Starts the browser past its guide. */
    ChromiumActivity start() throws Exception {
        browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        EventBus.post(new GuideFinishedEvent());
        return browser;
    }

    /** Opens the page linking to name.xtd and downloads the link from its context menu. */
    void download(String name) throws Exception {
        // The page path is the file name without its suffix: /two links to two.xtd.
        HistoryPanel.load(browser, Browsers.url(server, "/" + name));
        View page = content(browser.getWindow().getDecorView());
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 12, 12, 0));
        // Advancing the main looper's clock by two seconds while the finger is down turns the
        // press into a long press, which opens the context menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The up takes the advanced clock as its event time, so it comes after the hold.
        page.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 12, 12, 0));
        Browsers.idle();
        // The menu entry is found by its visible text anywhere in the window.
        HistoryPanel.find(browser.getWindow().getDecorView(), "Download").performClick();
        Browsers.idle();
    }

    /**
     * Searches depth first for the first shown ContentView, the view that takes the page's
     * touches. It returns null when there is none.
     */
    static View content(View v) {
        if (v instanceof ContentView && v.isShown()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = content(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the Downloads panel from the main menu; its list. */
    ListView open() throws Exception {
        MenuOpenTest.pressMenu(browser);
        MenuOpenTest.click(browser, ResourceIds.menu_downloads);
        return browser.findViewById(ResourceIds.downloads_list_view);
    }

    /** The row of the named download in the panel's list. */
    static View row(ListView list, String name) {
        // Only the list's current children are searched, so a row scrolled out of view is not
        // found and null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(ResourceIds.label_filename);
            if (label != null && name.equals(label.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** The status the row shows. */
    static String status(ListView list, String name) {
        // The named row must be among the list's children.
        return ((TextView) row(list, name).findViewById(ResourceIds.label_status)).getText().toString();
    }

    /** Taps the row, then its action button (pause, resume or open) or its delete button; no time passes after. */
    void act(ListView list, String name, int button) throws Exception {
        View row = row(list, name);
        // The child index plus the first visible position gives the adapter position that
        // performItemClick expects.
        list.performItemClick(row, list.indexOfChild(row) + list.getFirstVisiblePosition(), 0);
        Browsers.idle();
        // The row is found again by name after the idle, so the button is taken from the list as
        // it now stands.
        row(list, name).findViewById(button).performClick();
        // idle runs only the tasks due now and does not advance the clock, so the caller reads the
        // state the click left.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
