/*
 * Replaces the application with a subclass that installs a recording default handler before the
 * app's own onCreate, so the app's crash handling finds a handler already in place and must pass
 * the exception on to it. The test points the crash-log address at a plain HTTP sink through a
 * system property and throws from a fresh thread. After join, it checks the single posted body for
 * the log header, the stack, and the open tab's URL between the tabs and metadata sections. It
 * also checks that the earlier handler received the same exception.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An exception nobody catches sends a crash log with its stack and the open tabs to the crash-log
 * address; the handler that was there before still runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CrashJavaTest.App.class)
public class CrashJavaTest {
    /**
     * Filled by the handler installed in App and read by the test; it is static because that
     * handler is set before any test instance exists.
     */
    static final List<Throwable> previous = new ArrayList<>();

    /** The app, with a handler installed before its own, as the runtime has one. */
    public static class App extends OperaApplication {
        @Override
        public void onCreate() {
            // Set before super.onCreate, so any handler the app sets during onCreate finds this
            // one as the current default.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> previous.add(e));
            super.onCreate();
        }
    }

    /** A crash-log receiver on this machine; it keeps the bodies it gets. */
    static HttpServer sink(List<String> bodies) throws Exception {
        HttpServer sink = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sink.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            // Content-Type comes first, then a newline, then the body, so the checks can test the
            // type with startsWith.
            bodies.add(exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body);
            // A length of -1 sends the 200 status with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        sink.start();
        return sink;
    }

    @Test
    public void uncaughtExceptionSendsCrashLog() throws Exception {
        List<String> bodies = new ArrayList<>();
        HttpServer sink = sink(bodies);
        HttpServer server = Browsers.serve();
        try {
            System.setProperty("crashhandler.cat_server", Browsers.url(sink, "/crash"));
            String url = Browsers.url(server, "/open");
            Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            IllegalStateException boom = new IllegalStateException("boom");
            Thread thread = new Thread(() -> { throw boom; });
            thread.start();
            // join returns only after the uncaught handler has run on that thread, so the body
            // count is checked at once; the upload must finish inside the handler.
            thread.join();
            assertEquals(1, bodies.size());
            String log = bodies.get(0);
            assertTrue(log, log.startsWith("multipart/form-data"));
            assertTrue(log, log.contains("-CRASHLOG V1 Mobile"));
            assertTrue(log, log.contains("java.lang.IllegalStateException: boom\nat com.opera.android.CrashJavaTest"));
            assertTrue(log, log.substring(log.indexOf("[Open tabs]"), log.indexOf("[metadata]")).contains(url + "\n"));
            assertEquals(List.of(boom), previous);
        } finally {
            System.clearProperty("crashhandler.cat_server");
            sink.stop(0);
            server.stop(0);
        }
    }
}
