/*
 * Starts the browser and checks that its last recorded usage hit doesn't contain DISCONNECTED. It
 * then removes the active network in the shadow connectivity service and broadcasts the change.
 * After cycling the activity through stop and restart, it checks that the newest hit has
 * DISCONNECTED among its values.
 */
package com.opera.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import unnamed.AnalyticsTracker;
import unnamed.ResourceIds;

/** A change of connectivity is told to the browser, and the next usage hits say how the device is connected. */
@RunWith(RobolectricTestRunner.class)
public class SystemConnectivityTest {
    @Test
    public void connectivityChangeGoesWithLaterHits() throws Exception {
        ActivityController<ChromiumActivity> controller = Browsers.launch(new Intent(Intent.ACTION_MAIN));
        Context opera = controller.get();
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(opera);
        // hits keeps the recorded hits in order, so the last one is the newest. The launch must
        // already have produced at least one.
        assertFalse(tracker.hits.get(tracker.hits.size() - 1).containsValue("DISCONNECTED"));

        ConnectivityManager connectivity = (ConnectivityManager) opera.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports that there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Running the main looper after the broadcast lets the browser's receivers handle it.
        opera.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The stop-and-restart cycle produces the later hit that is checked below.
        controller.pause().stop().restart().start().resume();
        Browsers.idle();
        Map<String, String> hit = tracker.hits.get(tracker.hits.size() - 1);
        // The hit's map is the failure message, to show what was sent.
        assertTrue(hit.toString(), hit.containsValue("DISCONNECTED"));
    }
}
