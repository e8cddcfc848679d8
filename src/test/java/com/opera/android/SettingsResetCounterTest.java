/*
 * Seeds the stored data-savings byte counts before the browser starts and checks they show as
 * savings. It then clicks the reset control in the settings and checks the stored prefs, the live
 * total and whether the control stays enabled.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DataSavingsStats;
import unnamed.ResourceIds;

/** Reset data counter in the settings sets the data-savings counters kept from earlier runs back to zero. */
@RunWith(RobolectricTestRunner.class)
public class SettingsResetCounterTest {
    @Test
    public void resetDataCounterClearsTheCounters() throws Exception {
        SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("user_settings", Context.MODE_PRIVATE);
        // commit writes synchronously, so both values are stored before the browser starts. With
        // 1000 and 4000 the test expects 75, which is (4000 − 1000) / 4000 as a percentage.
        stored.edit().putLong("turbo_compressed_bytes", 1000).putLong("turbo_uncompressed_bytes", 4000).commit();
        ChromiumActivity browser = Browsers.start(new Intent(Intent.ACTION_MAIN));
        assertEquals(75, DataSavingsStats.getTotalSavings());
        SettingsScreen.open(browser);
        View reset = browser.findViewById(ResourceIds.settings_reset_data_counter);
        reset.performClick();
        Browsers.idle();
        // The default of -1 makes a missing key fail the check, so only a stored zero passes.
        assertEquals(0, stored.getLong("turbo_compressed_bytes", -1));
        assertEquals(0, stored.getLong("turbo_uncompressed_bytes", -1));
        assertEquals(0, DataSavingsStats.getTotalSavings());
        // With nothing left to clear, the reset control is expected to be disabled.
        assertFalse(reset.isEnabled());
    }
}
