/*
 * Sends the install-referrer broadcast to the app's own package with a referrer extra. It runs the
 * main looper so the receiver handles it, then checks the referrer as a whole, by parameter, and
 * in the user_settings preferences.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SettingsManager;

/** The store's install-referrer broadcast is stored in the settings. */
@RunWith(RobolectricTestRunner.class)
public class SystemInstallReferrerTest {
    @Test
    public void installReferrerBroadcastIsStored() {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=shop&utm_campaign=spring"));
        // The main looper must run before the receiver has handled the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=shop&utm_campaign=spring", SettingsManager.getInstance().getInstallReferrer());
        // Parameters are read from the query-style string, so utm_campaign in
        // "utm_source=shop&utm_campaign=spring" gives "spring".
        assertEquals("spring", SettingsManager.getInstance().getInstallReferrerParam("utm_campaign"));
        // Reading the preferences file directly checks that the value was written there, not only
        // held by the settings object.
        assertEquals("utm_source=shop&utm_campaign=spring",
                app.getSharedPreferences("user_settings", Context.MODE_PRIVATE).getString("install_referrer", null));
    }
}
