/*
 * Loads a served page and registers an activity in Robolectric's package manager that accepts
 * plain-text ACTION_SEND, then opens Share from the menu. The share dialog's grid must list
 * exactly that one app. Clicking it must start a SEND intent aimed at that component with the page
 * URL as EXTRA_TEXT. The started intent is read back from the activity's shadow rather than
 * launched.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;

/** Share in the main menu offers the apps that take text and sends the chosen one the page's URL. */
@RunWith(RobolectricTestRunner.class)
public class MenuShareTest {
    @Test
    public void shareSendsPageUrlToChosenApp() throws Exception {
        HttpServer server = Browsers.serve();
        try {
            String url = Browsers.url(server, "/shared");
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            EventBus.post(new GuideFinishedEvent());
            // This component exists only in the shadow package manager; Robolectric records the
            // activities started rather than launching them, so no such class is needed.
            ComponentName notes = new ComponentName("org.example.notes", "org.example.notes.Share");
            ShadowPackageManager packages = shadowOf(browser.getPackageManager());
            // Added first, since the filter below is attached to an existing activity entry.
            packages.addActivityIfNotPresent(notes);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("text/plain");
            // With this the only activity that takes plain-text SEND, the count of 1 below shows
            // the dialog lists exactly the matching apps.
            packages.addIntentFilterForActivity(notes, filter);

            MenuOpenTest.pressMenu(browser);
            MenuOpenTest.click(browser, ResourceIds.share_button);
            GridView apps = (GridView) ShadowDialog.getLatestDialog().findViewById(ResourceIds.share_dialog_grid);
            // Robolectric does not lay out adapter children by itself; this creates them, so
            // getChildAt(0) returns the first app's view.
            shadowOf(apps).populateItems();
            assertEquals(1, apps.getCount());
            View app = apps.getChildAt(0);
            // Position 0 and id 0 refer to the single item.
            apps.performItemClick(app, 0, 0);
            Intent sent = shadowOf(browser).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(notes, sent.getComponent());
            assertEquals(url, sent.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            server.stop(0);
        }
    }
}
