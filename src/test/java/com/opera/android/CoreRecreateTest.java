/*
 * Starts at the entry activity with a view intent, presses its continue button, and builds the
 * browser activity from the intent that press started. It then loads a second page by typing into
 * the URL field. After the controller recreates the activity, it checks that the tab count, the
 * current tab's address and title, and its back history all survive. The main looper is idled by
 * hand between steps because posted work waits on it until it is idled.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.opera.Opera;

import unnamed.ResourceIds;
import unnamed.TabInterface;
import unnamed.TabManager;

/** The tabs and their history come back when the browser activity is recreated. */
@RunWith(RobolectricTestRunner.class)
public class CoreRecreateTest {
    @Test
    public void tabsAndTheirHistoryComeBack() throws Exception {
        HttpServer server = Browsers.serve(path -> "<html><title>Page " + path + "</title></html>");
        try {
            Opera opera = Robolectric.buildActivity(Opera.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/one")))).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The press only records the next activity to start; Robolectric does not launch it,
            // so the intent is taken from the shadow and built by hand below.
            opera.findViewById(ResourceIds.continue_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ActivityController<ChromiumActivity> controller = Robolectric.buildActivity(
                    ChromiumActivity.class, shadowOf(opera).getNextStartedActivity()).setup();
            Browsers.idle();
            TextView field = controller.get().findViewById(ResourceIds.url_field);
            field.performClick();
            field.setText(Browsers.url(server, "/two"));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            Browsers.idle();
            // Counted after the second page loads, so the comparison after recreation covers every
            // tab that exists at that point.
            int count = Browsers.tabs(controller.get()).getTabCount();

            controller.recreate();
            Browsers.idle();
            // Fetched again because, after recreate, controller.get() returns the new activity
            // instance, not the one used above.
            TabManager tabs = Browsers.tabs(controller.get());
            assertEquals(count, tabs.getTabCount());
            TabInterface tab = tabs.getCurrentTab();
            assertEquals(Browsers.url(server, "/two"), tab.getUrl());
            assertEquals("Page /two", tab.getTitle());
            // Going back from the restored tab to the first page shows that its navigation history
            // came back, not only its current address.
            controller.get().findViewById(ResourceIds.back_button).performClick();
            Browsers.idle();
            assertEquals(Browsers.url(server, "/one"), tab.getUrl());
            assertEquals("Page /one", tab.getTitle());
        } finally {
            server.stop(0);
        }
    }
}
