/*
 * Serves a page whose title repeats its path, types its full URL into the address bar and presses
 * Enter. It then checks the tab's URL and title, that the field lost focus, and that the field
 * shows the URL without its scheme.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A URL typed into the address bar loads when Enter is pressed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OmniBars.WindowFocus.class)
public class AddressBarUrlTest {
    @Test
    public void typedUrlLoadsOnEnter() throws Exception {
        // The path is kept whole, leading slash included, so /typed gives the title "Typed
        // /typed".
        HttpServer server = Browsers.serve(path -> "<html><title>Typed " + path + "</title></html>");
        try {
            ChromiumActivity browser = OmniBars.start(new Intent(Intent.ACTION_MAIN));
            EditText field = OmniBars.edit(browser);
            String url = Browsers.url(server, "/typed");
            OmniBars.type(field, url);
            OmniBars.key(field, KeyEvent.KEYCODE_ENTER);
            OmniBars.loaded(browser);
            assertEquals(url, Browsers.tabs(browser).getCurrentTab().getUrl());
            assertEquals("Typed /typed", Browsers.tabs(browser).getCurrentTab().getTitle());
            assertFalse(field.isFocused());
            assertEquals(url.substring("http://".length()), field.getText().toString());
        } finally {
            // stop(0) shuts the server without delay, and the finally block runs it even when an
            // assertion fails.
            server.stop(0);
        }
    }
}
