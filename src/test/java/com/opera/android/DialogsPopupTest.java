/*
 * Loads a page that calls window.open on load. With default settings the tab count must stay the
 * same once the opener is loaded. Then block_popups is switched off and the page is reloaded
 * through mode_button. Exactly one tab must be added, and some tab must be at /popup.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;
import unnamed.SettingsManager;
import unnamed.TabInterface;
import unnamed.TabManager;

/** A page's popup is blocked while block_popups is on (the default); with it off, it opens in a new tab. */
@RunWith(RobolectricTestRunner.class)
public class DialogsPopupTest {
    @Test
    public void popupIsBlockedWhenBlockPopupsIsOn() throws Exception {
        HttpServer server = Browsers.serve(path -> path.equals("/popup") ? "<html><title>Popup</title></html>"
                : "<html><title>Opener</title><script>window.open(\"/popup\");</script></html>");
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/"))));
            EventBus.post(new GuideFinishedEvent()); // the user leaves the first-run guide
            TabManager tabs = Browsers.tabs(browser);
            DialogsAuthTest.until(() -> "Opener".equals(tabs.getCurrentTab().getTitle()));
            // The count is taken after the opener's title shows, so its script has run; the idle
            // that follows gives any popup time to open before the counts are compared.
            int before = tabs.getTabCount();
            Browsers.idle();
            assertEquals(before, tabs.getTabCount());

            SettingsManager.getInstance().setBoolean("block_popups", false);
            browser.findViewById(ResourceIds.mode_button).performClick(); // reload
            // Waits only for the count to grow, then idles again, so a second unexpected tab would
            // still fail the exact comparison below.
            DialogsAuthTest.until(() -> tabs.getTabCount() > before);
            Browsers.idle();
            assertEquals(before + 1, tabs.getTabCount());
            boolean opened = false;
            for (Object tab : tabs) opened |= Browsers.url(server, "/popup").equals(((TabInterface) tab).getUrl());
            assertTrue(opened);
        } finally {
            server.stop(0);
        }
    }
}
