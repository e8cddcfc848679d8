/*
 * Loads a page that calls prompt with a question and a default answer and writes the result into
 * the title. The test checks that the dialog shows both, replaces the default with "Ann" and
 * clicks OK. The title must then be the typed text, not the default.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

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

/** A page's prompt offers its default answer; the text the user types reaches the page. */
@RunWith(RobolectricTestRunner.class)
public class DialogsPromptTest {
    @Test
    public void promptReturnsTheTypedText() throws Exception {
        HttpServer server = Browsers.serve(path -> "<html><title>Asking</title>"
                + "<script>document.title = prompt(\"Your name?\", \"nobody\");</script></html>");
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/"))));
            EventBus.post(new GuideFinishedEvent()); // the user leaves the first-run guide
            DialogsAuthTest.until(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Your name?", ((TextView) dialog.findViewById(ResourceIds.js_dialog_text_message)).getText().toString());
            TextView answer = dialog.findViewById(ResourceIds.js_dialog_text_prompt);
            // The input field is prefilled with prompt's second argument.
            assertEquals("nobody", answer.getText().toString());
            answer.setText("Ann");
            dialog.findViewById(ResourceIds.opera_dialog_button_positive).performClick();
            // Lets the page's script finish with the answer before the title is read.
            Browsers.idle();
            assertEquals("Ann", Browsers.tabs(browser).getCurrentTab().getTitle());
        } finally {
            server.stop(0);
        }
    }
}
