/*
 * Reaches the page object behind the shown ContentView by reflection and hands it to
 * ShadowOpJNI.chooseSource, along with two camera entries and a callback that records the chosen
 * id. The dialog that follows must carry the camera title. Clicking its second item must pass that
 * item's id back and close the dialog.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.Page;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ShadowOpJNI;

/** The engine asks which camera a page may use: the user's choice goes back to the engine. */
@RunWith(RobolectricTestRunner.class)
public class DialogsMultipleChoiceTest {
    @Test
    public void chosenCameraReachesTheEngine() throws Exception {
        HttpServer server = Browsers.serve();
        try {
            ChromiumActivity browser = DialogsLinkNewTabTest.open(server);
            View view = DialogsLinkNewTabTest.find(browser.getWindow().getDecorView(), v -> v instanceof ContentView && v.isShown());
            // The page field is looked up on the declared type of core, so the path follows
            // whatever class that field is declared as; both fields need setAccessible before they
            // can be read.
            Field core = ContentView.class.getDeclaredField("core"), page = core.getType().getDeclaredField("page");
            core.setAccessible(true);
            page.setAccessible(true);
            // Starts at "none" so that a callback that never fired cannot be mistaken for a
            // choice.
            AtomicReference<String> chosen = new AtomicReference<>("none");
            ShadowOpJNI.chooseSource((Page) page.get(core.get(view)), true, new String[][] {{"cam1", "Front camera"}, {"cam2", "Back camera"}}, chosen::set);
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Choose a camera", shadowOf(dialog).getTitle().toString());
            // Index 1 is the second pair, so the value passed back must be its id, cam2, not its
            // label "Back camera".
            shadowOf(dialog).clickOnItem(1);
            assertEquals("cam2", chosen.get());
            assertFalse(dialog.isShowing());
        } finally {
            server.stop(0);
        }
    }
}
