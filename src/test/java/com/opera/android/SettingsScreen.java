/*
 * Shared steps for the settings tests. One helper presses the menu key and taps the settings item,
 * then returns the fragment that sits in the main container. The other starts a local HTTP server
 * whose every response sets a cookie and records the Cookie header it received, so a test can see
 * which cookies the browser sends back.
 */
package com.opera.android;

import android.view.KeyEvent;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;

import unnamed.ResourceIds;
import unnamed.SettingsFragment;

/** The settings tests' part: the settings screen opened from the menu, a page server that sets cookies. */
final class SettingsScreen {
    private SettingsScreen() {
    }

    /** Opens the menu with the menu key, taps its settings item and returns the screen shown. */
    static SettingsFragment open(ChromiumActivity browser) throws Exception {
        // Only the key-up is sent, straight to the activity. The idle after it lets the menu
        // appear before its item is looked up.
        browser.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        Browsers.idle();
        browser.findViewById(ResourceIds.menu_settings).performClick();
        Browsers.idle();
        // The cast fails if anything other than a SettingsFragment is in the container.
        return (SettingsFragment) browser.getSupportFragmentManager().findFragmentById(ResourceIds.main_fragment_container);
    }

    /** Serves a page at every path that sets the cookie named by the path ("/a" sets a=1); cookies gets each request's Cookie header. */
    static HttpServer serveCookies(List<String> cookies) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing header into the text "null", so the list still gets
            // exactly one entry per request.
            cookies.add(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
            // For example, "/b" gives "b=1; Path=/", and Path=/ makes the browser send the cookie
            // with requests to every path of this server.
            exchange.getResponseHeaders().add("Set-Cookie", exchange.getRequestURI().getPath().substring(1) + "=1; Path=/");
            byte[] page = "<html><title>Cookie page</title></html>".getBytes();
            // The exact body length is sent as Content-Length, and close ends the exchange after
            // the body is written.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        return server;
    }
}
