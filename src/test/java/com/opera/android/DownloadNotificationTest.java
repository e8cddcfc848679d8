/*
 * Starts a download that the server holds midway. It takes the content intent of the first posted
 * notification from Robolectric's NotificationManager shadow and hands it to the running activity
 * as a new intent, as a tap on the notification would.
 */
package com.opera.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResourceIds;

/** A running download's notification, tapped, brings the browser back showing it in the Downloads panel. */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationTest {
    @Test
    public void notificationOpensThePanel() throws Exception {
        Downloads d = new Downloads();
        try {
            d.start();
            d.download("one");
            // The default disposition keeps the panel closed, so the panel showing later must come
            // from the intent.
            assertNull(d.browser.findViewById(ResourceIds.downloads_list_view));
            NotificationManager manager = (NotificationManager) d.browser.getSystemService(Context.NOTIFICATION_SERVICE);
            // The download's notification is taken to be the first one posted.
            Notification notification = shadowOf(manager).getAllNotifications().get(0);
            Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
            // Delivered through onNewIntent, so the existing activity handles it instead of a new
            // one.
            new Instrumentation().callActivityOnNewIntent(d.browser, tapped);
            Browsers.idle();
            ListView list = d.browser.findViewById(ResourceIds.downloads_list_view);
            assertNotNull(Downloads.row(list, "one.xtd"));
            // Releases the held response before the server stops.
            d.release.countDown();
        } finally {
            d.server.stop(0);
        }
    }
}
