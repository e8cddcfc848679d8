/*
 * Starts the browser on a plain launch and checks that the search engine button and the main-frame
 * dimmer are hidden before editing. Entering edit mode through OmniBars.edit must focus the field
 * and show both views, and a back key sent before the input method must undo all three.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ResourceIds;

/** A tap on the URL field starts editing with the search engine button; back leaves editing. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OmniBars.WindowFocus.class)
public class AddressBarEditTest {
    @Test
    public void tapStartsEditingAndBackLeavesIt() throws Exception {
        ChromiumActivity browser = OmniBars.start(new Intent(Intent.ACTION_MAIN));
        View engines = browser.findViewById(ResourceIds.search_engine_button);
        View dimmer = browser.findViewById(ResourceIds.main_frame_dimmer);
        // Before editing, the engine button is GONE and the dimmer is only INVISIBLE; the same
        // pair of values is expected again at the end.
        assertEquals(View.GONE, engines.getVisibility());
        assertEquals(View.INVISIBLE, dimmer.getVisibility());

        EditText field = OmniBars.edit(browser);
        assertTrue(field.isFocused());
        assertEquals(View.VISIBLE, engines.getVisibility());
        assertEquals(View.VISIBLE, dimmer.getVisibility());

        View root = field.getRootView();
        // Back is sent as a down and an up event through pre-IME dispatch, the route a key takes
        // before any input method sees it.
        root.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Browsers.idle();
        OmniBars.frame(root);
        // These checks come after idling and framing the root, so changes posted by the back
        // handling are already applied.
        assertFalse(field.isFocused());
        assertEquals(View.GONE, engines.getVisibility());
        assertEquals(View.INVISIBLE, dimmer.getVisibility());
    }
}
