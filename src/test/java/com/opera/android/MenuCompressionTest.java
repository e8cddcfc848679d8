/*
 * Sets the data counters, opens the main menu and reads the savings figure and the enabled state
 * of the total-saved view. It then flips the off-road switch and checks the stored setting and the
 * reopened menu. Everything is measured against the setting's value before the flip, so the test
 * holds whichever way compression starts.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EventBus;
import unnamed.GuideFinishedEvent;
import unnamed.ResourceIds;
import unnamed.SettingsManager;
import unnamed.SettingsManager2;

/** The menu's off-road switch stores "compression"; the menu shows the data savings. */
@RunWith(RobolectricTestRunner.class)
public class MenuCompressionTest {
    @Test
    public void offRoadSwitchStoresCompression() throws Exception {
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        EventBus.post(new GuideFinishedEvent());
        SettingsManager2 settings = SettingsManager.getInstance();
        // With 250 and 1000 the menu shows 75% saved, that is 750 of the 1000 bytes.
        settings.setTurboBytes(250, 1000);
        boolean before = settings.getBoolean("compression");
        MenuOpenTest.pressMenu(browser);
        assertEquals("75% saved", text(browser, ResourceIds.compression_percentage));
        // The total-saved view is enabled exactly when compression is on.
        assertEquals(before, browser.findViewById(ResourceIds.total_data_saved).isEnabled());

        MenuOpenTest.click(browser, ResourceIds.compression_switch);
        assertEquals(!before, settings.getBoolean("compression"));
        // Clicking the switch closes the menu, so it must be opened again before the second check.
        assertFalse(browser.findViewById(ResourceIds.opera_menu).isShown());
        MenuOpenTest.pressMenu(browser);
        assertEquals(!before, browser.findViewById(ResourceIds.total_data_saved).isEnabled());
    }

    private static String text(ChromiumActivity browser, int id) {
        return ((TextView) browser.findViewById(id)).getText().toString();
    }
}
