/*
 * Launches the launcher activity with a page address, accepting the EULA on this first start, and
 * starts the browser with the intent it forwards. An assist intent is then forwarded the same way
 * and delivered to the running browser between pause and resume. The test checks that a tab was
 * added and made current, and that it holds the browser's home address.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.opera.Opera;

import unnamed.BrowserActivity;
import unnamed.ResourceIds;
import unnamed.TabInterface;
import unnamed.TabManager;

/** The assist gesture over a web page opens the home page in a new tab, which it switches to. */
@RunWith(RobolectricTestRunner.class)
public class SystemAssistTest {
    @Test
    public void assistOpensTheHomePageInANewTab() throws Exception {
        HttpServer server = Browsers.serve();
        try {
            // setup runs create, start and resume with the forwarded intent, not the raw VIEW
            // intent.
            ActivityController<ChromiumActivity> controller = Robolectric.buildActivity(
                    ChromiumActivity.class, launch(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/one"))), true)).setup();
            Browsers.idle();
            TabManager tabs = Browsers.tabs(controller.get());
            TabInterface page = tabs.getCurrentTab();
            // The current tab and the tab count are recorded before the assist, to compare with
            // afterwards.
            int count = tabs.getTabCount();

            // pause, newIntent and resume deliver the intent the way a running activity gets one.
            // false skips the EULA tap, since it was accepted on the first launch.
            controller.pause().newIntent(launch(new Intent(Intent.ACTION_ASSIST), false)).resume();
            Browsers.idle();
            assertEquals(count + 1, tabs.getTabCount());
            // assertNotSame compares references, so the current tab must be a different object
            // from the page's tab.
            assertNotSame(page, tabs.getCurrentTab());
            // getHomeUrl is called by reflection with access turned on, to get the address the new
            // tab should hold.
            Method home = BrowserActivity.class.getDeclaredMethod("getHomeUrl");
            home.setAccessible(true);
            assertEquals(home.invoke(controller.get()), tabs.getCurrentTab().getUrl());
        } finally {
            server.stop(0);
        }
    }

    /** The intent the launcher forwards to the browser; the first start accepts the EULA. */
    private static Intent launch(Intent intent, boolean first) {
        // A fresh launcher activity is built and set up for each call, with the given intent.
        Opera opera = Robolectric.buildActivity(Opera.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // On the first start the launcher shows the EULA, and its continue button accepts it.
        if (first) opera.findViewById(ResourceIds.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives the intent the launcher asked to start, which is what the browser is then built
        // with.
        return shadowOf(opera).getNextStartedActivity();
    }
}
