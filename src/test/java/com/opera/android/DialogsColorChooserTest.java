package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.chromium.content.browser.ContentView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ResourceIds;
import unnamed.TabManager;

/**
 * A page's colour field opens the colour chooser at the field's colour; Cancel leaves the field as it
 * was, a colour typed into the chooser and OK goes to the field, which the form then submits.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsColorChooserTest {
    @Test
    public void chosenColourReachesThePage() throws Exception {
        // Any path other than /picked gets the form; the form submits by GET, so the chosen value
        // ends up in the query of /picked.
        HttpServer server = Browsers.serve(path -> path.equals("/picked") ? "<html><title>Picked</title>Thanks</html>"
                : "<html><body><form action=\"/picked\"><input type=\"color\" name=\"c\" value=\"#ff0000\"><br>"
                + "<input type=\"submit\" value=\"Pick\"></form></body></html>");
        try {
            ChromiumActivity browser = DialogsLinkNewTabTest.open(server);
            TabManager tabs = Browsers.tabs(browser);
            Browsers.idle(); // the page's view is laid out
            // Only a shown ContentView matches, so page views of tabs that are not on screen are
            // skipped.
            View page = DialogsLinkNewTabTest.find(browser.getWindow().getDecorView(), v -> v instanceof ContentView && v.isShown());
            Dialog chooser = choose(page, "#ff0000");
            chooser.findViewById(ResourceIds.opera_dialog_button_negative).performClick();
            assertFalse(chooser.isShowing());

            // This pass still expects #ff0000; had Cancel applied the typed colour, the check
            // inside choose would fail here.
            chooser = choose(page, "#ff0000");
            chooser.findViewById(ResourceIds.opera_dialog_button_positive).performClick();
            assertFalse(chooser.isShowing());
            DialogsSavePasswordTest.tap(page, 1); // Pick
            // Polls until the submitted page's title appears, since the form submission and the
            // load complete after the tap returns.
            DialogsAuthTest.until(() -> "Picked".equals(tabs.getCurrentTab().getTitle()));
            // The '#' in the value is percent-encoded as %23, so #00ff80 becomes c=%2300ff80.
            assertEquals(Browsers.url(server, "/picked?c=%2300ff80"), tabs.getCurrentTab().getUrl());
        } finally {
            server.stop(0);
        }
    }

    /** Taps the colour field, checks the chooser's colour and types another one into it. */
    private static Dialog choose(View page, String shown) {
        // The last dialog is remembered before the tap so that a newly opened chooser can be told
        // apart from an earlier one; without this, a tap that opened nothing would pass by reading
        // the old dialog.
        Dialog previous = ShadowDialog.getLatestDialog();
        DialogsSavePasswordTest.tap(page, 0);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertFalse(chooser == previous);
        TextView hex = chooser.findViewById(ResourceIds.chromium_color_chooser_color_text);
        assertEquals(shown, hex.getText().toString());
        // The chooser is left open so that the caller decides between OK and Cancel.
        hex.setText("#00ff80");
        return chooser;
    }
}
