/*
 * Opens a page from a local server and registers, in the shadow package manager, an activity that
 * takes SENDTO on mailto. It types a mailto address into the address field and presses Enter. It
 * then checks that the next started activity is a SENDTO for that address and that the current tab
 * still shows the page.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;

/** A URL of a scheme the browser doesn't load (mailto:) opens in the app that takes it; the page stays. */
@RunWith(RobolectricTestRunner.class)
public class SystemExternalAppTest {
    @Test
    public void mailtoUrlOpensTheMailApp() throws Exception {
        HttpServer server = Browsers.serve();
        try {
            String page = Browsers.url(server, "/one");
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
            // The component exists only as a name registered with the shadow package manager.
            ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
            IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
            filter.addDataScheme("mailto");
            // Implicit activity intents resolve only to filters that include CATEGORY_DEFAULT.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            // The activity must be known before a filter can be attached to it.
            shadowOf(browser.getPackageManager()).addActivityIfNotPresent(mail);
            shadowOf(browser.getPackageManager()).addIntentFilterForActivity(mail, filter);

            TextView field = browser.findViewById(ResourceIds.url_field);
            // The field is tapped before its text is set, as a user taps it before typing.
            field.performClick();
            field.setText("mailto:someone@example.com");
            // Enter is sent as a down followed by an up, as a hardware key produces.
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            Browsers.idle();

            // Takes the first activity intent the browser asked to start after Enter.
            Intent started = shadowOf(browser).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, started.getAction());
            assertEquals("mailto:someone@example.com", started.getDataString());
            // The tab's address is unchanged, so the mailto address was not loaded as a page.
            assertEquals(page, Browsers.tabs(browser).getCurrentTab().getUrl());
        } finally {
            server.stop(0);
        }
    }
}
