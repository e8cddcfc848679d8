/*
 * Puts text into the system clipboard and pastes it into the address field through the text
 * context-menu paste action. It then types a javascript: URL directly to show that the prefix
 * filter only applies to pasted text.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Text pasted into the address bar loses its "javascript:" prefixes; typed text keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OmniBars.WindowFocus.class)
public class AddressBarPasteTest {
    @Test
    public void pasteDropsJavascriptPrefix() throws Exception {
        ChromiumActivity browser = OmniBars.start(new Intent(Intent.ACTION_MAIN));
        ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a leading space and two prefixes in mixed case, so the expected "alert(1)"
        // shows that both prefixes are removed whatever their case, together with the surrounding
        // space.
        clipboard.setPrimaryClip(ClipData.newPlainText("script", " JavaScript:javascript: alert(1)"));
        EditText field = OmniBars.edit(browser);
        // The field is emptied first, so after the paste it holds exactly the pasted text.
        OmniBars.type(field, "");
        field.onTextContextMenuItem(android.R.id.paste);
        assertEquals("alert(1)", field.getText().toString());

        // Typed text goes through OmniBars.type rather than paste, and its prefix must survive.
        OmniBars.type(field, "javascript:void(0)");
        assertEquals("javascript:void(0)", field.getText().toString());
    }
}
