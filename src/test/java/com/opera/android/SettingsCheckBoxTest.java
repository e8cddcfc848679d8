/*
 * Opens the settings screen and toggles three check boxes. Each must flip and store its new state
 * as 0 or 1 in the "user_settings" preferences under the key held in the box's tag. The engine's
 * view of popups and text wrap is then read through the delegate's SWIG director calls. These
 * final values depend on the boxes' starting states.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.opera.android.custom_views.CheckBox;
import com.opera.android.op.OpJNI;
import com.opera.android.op.SettingsManagerDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppNativeInterface;
import unnamed.ResourceIds;

/** Each check box of the settings screen stores its setting; the engine reads popups and text wrap through the settings delegate. */
@RunWith(RobolectricTestRunner.class)
public class SettingsCheckBoxTest {
    @Test
    public void checkBoxesAreStored() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        SettingsScreen.open(browser);
        SharedPreferences stored = browser.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        for (int id : new int[] {ResourceIds.settings_block_popups, ResourceIds.settings_text_wrap, ResourceIds.settings_ga_usage_statistics}) {
            CheckBox box = browser.findViewById(id);
            // Whatever the start, one click must invert it: a checked box stores 0 and an
            // unchecked one stores 1.
            boolean was = box.isChecked();
            box.performClick();
            Browsers.idle();
            // Looked up again after the idle, in case the screen rebuilt the view.
            assertEquals(!was, ((CheckBox) browser.findViewById(id)).isChecked());
            // The -1 default makes a missing write fail instead of matching 0; the key is the
            // assertion message.
            assertEquals(box.getTag().toString(), was ? 0 : 1, stored.getInt(box.getTag().toString(), -1));
        }
        SettingsManagerDelegate delegate = new AppNativeInterface().GetSettingsManagerDelegate();
        // Popups read 0 after the toggle, so that box started checked; text wrap reads true, so it
        // started unchecked.
        assertEquals(0, OpJNI.SwigDirector_SettingsManagerDelegate_GetBlockPopupsInt(delegate));
        assertTrue(OpJNI.SwigDirector_SettingsManagerDelegate_GetTextWrap(delegate));
        // The default 1 makes a missing key fail too, so only a stored 0 passes.
        assertFalse(stored.getInt("ga_usage_statistics", 1) != 0);
    }
}
