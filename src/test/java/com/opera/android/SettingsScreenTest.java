/*
 * Opens the settings from the menu on a fresh start. It checks that the main settings dialog is
 * shown and that the cookies, user agent and version buttons show their expected status text.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.opera.android.settings.StatusButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;
import unnamed.SettingsFragment;
import unnamed.SettingsMainDialog;

/** The settings screen opens from the menu and shows each setting's current value. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    @Test
    public void settingsOpenFromTheMenuWithTheCurrentValues() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        SettingsFragment settings = SettingsScreen.open(browser);
        // open returns whatever fragment is in the main container; this checks it is the main
        // settings dialog and not another settings page.
        assertTrue(settings instanceof SettingsMainDialog);
        // The expected texts come from the app's own string resources, so the checks hold for
        // whatever locale the test runs in.
        assertEquals(browser.getString(unnamed.ResourceIds2.settings_cookies_enabled_button),
                ((StatusButton) browser.findViewById(ResourceIds.settings_cookies)).getStatus());
        assertEquals(browser.getString(unnamed.ResourceIds2.settings_user_agent_mobile_button),
                ((StatusButton) browser.findViewById(ResourceIds.settings_user_agent)).getStatus());
        // Unlike the two checks above, the version is compared with a literal string.
        assertEquals("1.0.0.1", ((StatusButton) browser.findViewById(ResourceIds.settings_version)).getStatus());
    }
}
