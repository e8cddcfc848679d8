/*
 * Serves two paths and opens /one from the VIEW intent. It types /two into the URL field and
 * presses Enter, then presses Back to return to /one, and finally uses Forward from the menu. The
 * current tab's URL is checked after each step, so a failure shows which navigation broke. The
 * layout is chosen before any menu is opened.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppLayout;
import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;
import unnamed.SettingsManager;

/** After going back, Forward in the main menu (top toolbar layout) returns to the later page. */
@RunWith(RobolectricTestRunner.class)
public class MenuForwardTest {
    @Test
    public void forwardAfterBack() throws Exception {
        HttpServer server = Browsers.serve();
        try {
            String one = Browsers.url(server, "/one");
            String two = Browsers.url(server, "/two");
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(one)));
            EventBus.post(new GuideFinishedEvent());
            // Stored as the enum's ordinal under "app_layout", so reordering AppLayout's constants
            // would change which layout this picks.
            SettingsManager.getInstance().setInt("app_layout", AppLayout.CLASSIC.ordinal());
            EditText field = (EditText) browser.findViewById(ResourceIds.url_field);
            // Focus first, so the Enter key is handled by the field being edited.
            field.requestFocus();
            field.setText(two);
            // Down and up are both sent, as in one physical press; the idle that follows lets the
            // load finish before the URL is read.
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            Browsers.idle();
            assertEquals(two, Browsers.tabs(browser).getCurrentTab().getUrl());
            // Back goes to the activity rather than the focused field, so it reaches the browser's
            // own back handling.
            browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            browser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            Browsers.idle();
            assertEquals(one, Browsers.tabs(browser).getCurrentTab().getUrl());
            MenuOpenTest.pressMenu(browser);
            MenuOpenTest.click(browser, ResourceIds.forward_button);
            assertEquals(two, Browsers.tabs(browser).getCurrentTab().getUrl());
        } finally {
            server.stop(0);
        }
    }
}
