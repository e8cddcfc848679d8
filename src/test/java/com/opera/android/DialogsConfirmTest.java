/*
 * Loads a page whose script calls confirm twice and writes each answer into the title, then
 * answers the first dialog with OK and the second with Cancel. The first-run guide is dismissed
 * through the event bus before any page dialog is awaited. Because confirm blocks the script, the
 * second dialog appears only after the first is answered, which lets the test read the title
 * between the two. Each dialog's message is checked so that the right question gets the right
 * answer.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;

/** A page's confirm: OK answers true, Cancel answers false, and the page gets each answer. */
@RunWith(RobolectricTestRunner.class)
public class DialogsConfirmTest {
    @Test
    public void confirmOkAnswersTrueAndCancelFalse() throws Exception {
        HttpServer server = Browsers.serve(path -> "<html><title>Asking</title><script>document.title = confirm('First?');"
                + " document.title = confirm('Second?');</script></html>");
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/"))));
            EventBus.post(new GuideFinishedEvent()); // the user leaves the first-run guide
            // Polls until a dialog exists; ShadowDialog reports the most recently shown one.
            DialogsAuthTest.until(() -> ShadowDialog.getLatestDialog() != null);
            Dialog first = ShadowDialog.getLatestDialog();
            assertEquals("First?", ((TextView) first.findViewById(ResourceIds.js_dialog_text_message)).getText().toString());
            first.findViewById(ResourceIds.opera_dialog_button_positive).performClick();
            Browsers.idle();
            // The boolean true assigned to document.title becomes the string "true".
            assertEquals("true", Browsers.tabs(browser).getCurrentTab().getTitle());
            Dialog second = ShadowDialog.getLatestDialog();
            assertEquals("Second?", ((TextView) second.findViewById(ResourceIds.js_dialog_text_message)).getText().toString());
            second.findViewById(ResourceIds.opera_dialog_button_negative).performClick();
            Browsers.idle();
            // The second dialog must close on Cancel, and the title then turns from "true" to
            // "false".
            assertFalse(second.isShowing());
            assertEquals("false", Browsers.tabs(browser).getCurrentTab().getTitle());
        } finally {
            server.stop(0);
        }
    }
}
