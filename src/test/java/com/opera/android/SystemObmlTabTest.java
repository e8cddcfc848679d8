package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EngineType;
import unnamed.ResourceIds;
import unnamed.TabInterface;

/** With off-road ("compression") on from the start, tabs are OBML tabs: a typed URL loads in one. */
@RunWith(RobolectricTestRunner.class)
public class SystemObmlTabTest {
    @Test
    public void offRoadTabLoadsTypedUrl() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_settings", Context.MODE_PRIVATE)
                .edit().putInt("compression", 1).commit();
        HttpServer server = Browsers.serve();
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
            // Local addresses (127.0.0.1, localhost, private ranges) stay with the Chromium engine,
            // so the same server is named by the short form of the loopback address.
            String url = Browsers.url(server, "/obml").replace("127.0.0.1", "127.1");
            Browsers.type(browser, url);
            TabInterface tab = Browsers.tabs(browser).getCurrentTab();
            assertEquals(EngineType.OBML, tab.getActiveNavigator().getType());
            assertTrue(tab.getActiveNavigator().isRendering());
            assertEquals(url, tab.getUrl());
            assertEquals("Local page", tab.getTitle());
            assertEquals(url.substring("http://".length()), ((TextView) browser.findViewById(ResourceIds.url_field)).getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
