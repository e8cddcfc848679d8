/*
 * Reaches the page behind the shown ContentView by reflection and calls ShadowOpJNI.hang on it
 * twice, with a callback that records one boolean per answer. The first dialog must name the local
 * server's host, and its negative button, Wait, must record false. The second call must raise a
 * new dialog, whose positive button, Close, must record true and leave the tab's crash title on
 * screen.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.getgamebeta.browser.R;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.Page;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ShadowOpJNI;
import unnamed.ResourceIds;

/** A renderer that stops answering: Wait has the engine wait on; Close has it kill the renderer, and the tab shows its crash view. */
@RunWith(RobolectricTestRunner.class)
public class DialogsUnresponsiveTest {
    @Test
    public void waitThenClose() throws Exception {
        HttpServer server = Browsers.serve();
        try {
            ChromiumActivity browser = DialogsLinkNewTabTest.open(server);
            View root = browser.getWindow().getDecorView(), view = DialogsLinkNewTabTest.find(root, v -> v instanceof ContentView && v.isShown());
            Field core = ContentView.class.getDeclaredField("core"), field = core.getType().getDeclaredField("page");
            core.setAccessible(true);
            field.setAccessible(true);
            Page page = (Page) field.get(core.get(view));
            // Collects every answer in order, so a doubled or missing callback shows up in the
            // list comparisons.
            List<Boolean> killed = new ArrayList<>();
            ShadowOpJNI.hang(page, killed::add);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The message must contain the local server's host, 127.0.0.1.
            assertTrue(((TextView) dialog.findViewById(ResourceIds.opera_dialog_message)).getText().toString().contains("127.0.0.1"));
            dialog.findViewById(ResourceIds.opera_dialog_button_negative).performClick(); // Wait
            assertEquals(List.of(false), killed);

            ShadowOpJNI.hang(page, killed::add);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog again = ShadowDialog.getLatestDialog();
            // Checked by identity: getting the same dialog back would mean the second hang raised
            // none.
            assertFalse(again == dialog);
            again.findViewById(ResourceIds.opera_dialog_button_positive).performClick(); // Close
            Browsers.idle();
            assertEquals(List.of(false, true), killed);
            String crashed = browser.getString(R.string.tab_crash_title);
            // The crash text is read from the string resource so that it matches the app's own
            // wording, and only a shown TextView counts as a match.
            assertNotNull(DialogsLinkNewTabTest.find(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(crashed)));
        } finally {
            server.stop(0);
        }
    }
}
