/*
 * Checks that with the stored compression setting at 1, a typed URL opens in a tab whose active
 * navigator is of type OBML. That tab must be rendering and show the page's URL, title and
 * scheme-less address, and typing the same URL again must be answered without a second request.
 * The setting is committed before the activity starts, so it is in place at startup. The handler
 * runs on the server's own thread while the test reads the count, hence the AtomicInteger. A final
 * count of 1 after two loads shows the second load never reached the server.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EngineType;
import unnamed.ResourceIds;
import unnamed.TabInterface;

/**
 * With off-road ("compression") on from the start, tabs are OBML tabs: a typed URL loads in one,
 * through the app's HTTP loader, whose response cache answers the same URL again.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemObmlTabTest {
    @Test
    public void offRoadTabLoadsTypedUrl() throws Exception {
        // commit() finishes the write before returning, unlike apply(), so the value is stored
        // before the browser starts below.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_settings", Context.MODE_PRIVATE)
                .edit().putInt("compression", 1).commit();
        AtomicInteger fetches = new AtomicInteger();
        // Port 0 lets the system pick a free port, read back through getAddress(); a backlog of 0
        // means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.2", 0), 0);
        server.createContext("/", exchange -> {
            byte[] page = "<html><title>Local page</title><body>Hello</body></html>".getBytes();
            fetches.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // Passing the exact byte count sends a fixed-length response rather than a chunked
            // one.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
            // Local addresses (127.0.0.1, localhost, private ranges) stay with the Chromium engine,
            // so the server listens on another loopback address.
            String url = "http://127.0.0.2:" + server.getAddress().getPort() + "/obml";
            Browsers.type(browser, url);
            TabInterface tab = Browsers.tabs(browser).getCurrentTab();
            assertEquals(EngineType.OBML, tab.getActiveNavigator().getType());
            assertTrue(tab.getActiveNavigator().isRendering());
            assertEquals(url, tab.getUrl());
            assertEquals("Local page", tab.getTitle());
            assertEquals(url.substring("http://".length()), ((TextView) browser.findViewById(ResourceIds.url_field)).getText().toString());
            // Typing the same URL a second time must not reach the server: the title still matches
            // while the fetch count below stays at 1.
            Browsers.type(browser, url);
            assertEquals("Local page", tab.getTitle());
            assertEquals(1, fetches.get());
        } finally {
            server.stop(0);
        }
    }
}
