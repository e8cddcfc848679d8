/*
 * Loads a page that asks for the position as soon as it loads and titles itself after the outcome.
 * The first prompt is answered with Allow, and the title must become Located. A reload through
 * mode_button runs the script again, and the test relies on a new prompt appearing then. That
 * prompt is answered with Deny, and the title must become Refused.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;
import unnamed.TabManager;

/** A page asks for the location: Allow gives it to the page; after a reload, Deny refuses it. */
@RunWith(RobolectricTestRunner.class)
public class DialogsPermissionTest {
    @Test
    public void locationIsAllowedThenDenied() throws Exception {
        HttpServer server = Browsers.serve(path -> "<html><title>Where</title><script>navigator.geolocation.getCurrentPosition("
                + "function (position) { document.title = 'Located'; }, function (error) { document.title = 'Refused'; });</script></html>");
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/"))));
            EventBus.post(new GuideFinishedEvent()); // the user leaves the first-run guide
            DialogsAuthTest.until(() -> ShadowDialog.getLatestDialog() != null);
            TabManager tabs = Browsers.tabs(browser);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(ResourceIds.opera_dialog_button_positive).performClick();
            // No wait comes between the click and the check, so the title must already be set when
            // performClick returns.
            assertEquals("Located", tabs.getCurrentTab().getTitle());

            browser.findViewById(ResourceIds.mode_button).performClick(); // reload
            // Compares against the first dialog by identity, because getLatestDialog keeps
            // returning the first dialog until a new one is shown.
            DialogsAuthTest.until(() -> ShadowDialog.getLatestDialog() != dialog);
            Dialog again = ShadowDialog.getLatestDialog();
            again.findViewById(ResourceIds.opera_dialog_button_negative).performClick();
            assertEquals("Refused", tabs.getCurrentTab().getTitle());
        } finally {
            server.stop(0);
        }
    }
}
