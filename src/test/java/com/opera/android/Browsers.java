/*
 * Holds the shared steps for the browser tests. serve runs a local HttpServer whose handler turns
 * each request path into a page, and url builds addresses on its picked port. launch builds the
 * launcher activity, presses its continue button, then builds the ChromiumActivity from the intent
 * the launcher started. idle steps the main looper in rounds, with real sleeps between them, so
 * work on other threads can post back. tabs reads the activity's tab manager by reflection.
 */
package com.opera.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.opera.Opera;

import unnamed.BrowserActivity;
import unnamed.ResourceIds;
import unnamed.TabManager;

/**
 * The host's part for the browser tests: pages served on this machine, and the start through the
 * launcher. The app keeps process-wide state, so each test class runs in a JVM of its own.
 */
final class Browsers {
    private Browsers() {
    }

    /** Serves a page titled "Local page" at every path. */
    static HttpServer serve() throws IOException {
        return serve(path -> "<html><title>Local page</title><body>Hello</body></html>");
    }

    /** Serves the page that pages gives for each path; a null page answers 404. */
    static HttpServer serve(Function<String, String> pages) throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String html = pages.apply(exchange.getRequestURI().getPath());
            // The body length sent is the byte length after encoding, not the string length.
            byte[] page = (html == null ? "Not found" : html).getBytes();
            exchange.sendResponseHeaders(html == null ? 404 : 200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        return server;
    }

    static String url(HttpServer server, String path) {
        // The port is read back from the server, since it was chosen at bind time.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs the main looper for a while, letting the page loads on other threads finish. */
    static void idle() throws InterruptedException {
        // 30 rounds of 200 ms looper time give 6 simulated seconds. The 20 ms real sleeps add
        // about 0.6 s for background threads to post their results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** Launches the launcher with the intent, accepts the EULA and starts the browser it asks for. */
    static ChromiumActivity start(Intent intent) throws Exception {
        return launch(intent).get();
    }

    /** As start, giving the browser's controller, for tests that take it through its lifecycle. */
    static ActivityController<ChromiumActivity> launch(Intent intent) throws Exception {
        // setup runs the launcher through create, start and resume; the following idle runs what
        // it posted before the continue button is pressed.
        Opera opera = Robolectric.buildActivity(Opera.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        opera.findViewById(ResourceIds.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<ChromiumActivity> browser = Robolectric.buildActivity(
                ChromiumActivity.class, shadowOf(opera).getNextStartedActivity()).setup();
        idle();
        return browser;
    }

    /** Types the URL into the address field and presses Enter. */
    static void type(ChromiumActivity browser, String url) throws Exception {
        TextView field = browser.findViewById(ResourceIds.url_field);
        field.performClick();
        field.setText(url);
        // Both halves of the key press are sent, as a real keyboard would send them.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    static TabManager tabs(ChromiumActivity browser) throws Exception {
        // The field is looked up on BrowserActivity, where it is declared. setAccessible lets it
        // be read whatever its access.
        Field field = BrowserActivity.class.getDeclaredField("tabManager");
        field.setAccessible(true);
        return (TabManager) field.get(browser);
    }
}
