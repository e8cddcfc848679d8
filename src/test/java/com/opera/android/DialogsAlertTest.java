/*
 * Serves a page whose script calls alert twice and then sets the title, so the title shows whether
 * the script carried on. After the first-run guide is dismissed through the event bus, the test
 * waits for a dialog, checks its message and that the negative button is hidden, ticks the
 * suppress box, and presses OK. The second alert must not open a new dialog, which is checked by
 * the latest dialog staying the same object. The title change proves that the page was answered.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;

/**
 * A page's alert shows its text with OK alone; OK answers the page, whose script goes on. With the
 * suppress box checked, the page's next alert is not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsAlertTest {
    @Test
    public void alertShowsItsTextAndOkAnswersThePage() throws Exception {
        HttpServer server = Browsers.serve(path -> "<html><title>Asking</title><script>alert(\"Hello there\"); alert(\"Again\");"
                + " document.title = \"Answered\";</script><body>Page</body></html>");
        try {
            ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_VIEW, Uri.parse(Browsers.url(server, "/"))));
            EventBus.post(new GuideFinishedEvent()); // the user leaves the first-run guide
            // The page loads on another thread, so the dialog is waited for by idling the looper
            // instead of being checked at once.
            DialogsAuthTest.until(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Hello there", ((TextView) dialog.findViewById(ResourceIds.js_dialog_text_message)).getText().toString());
            assertEquals(View.GONE, dialog.findViewById(ResourceIds.opera_dialog_button_negative).getVisibility());
            // The first title is still shown while the alert is open, because the script is
            // blocked before it sets the new one.
            assertEquals("Asking", Browsers.tabs(browser).getCurrentTab().getTitle());
            ((CheckBox) dialog.findViewById(ResourceIds.js_dialog_checkbox_suppress_dialogs)).setChecked(true);
            dialog.findViewById(ResourceIds.opera_dialog_button_positive).performClick();
            Browsers.idle();
            assertFalse(dialog.isShowing());
            // Had the second alert produced a dialog, the latest dialog would be a different
            // object.
            assertSame(dialog, ShadowDialog.getLatestDialog());
            assertEquals("Answered", Browsers.tabs(browser).getCurrentTab().getTitle());
        } finally {
            server.stop(0);
        }
    }
}
