/*
 * Builds a notification by filling the builder's existing Notification with its context, title,
 * text and content intent. A positive priority also sets flag bit 128.
 */
package unnamed;

import android.app.Notification;

class NotificationBuilder2 implements CompatImpl {
    NotificationBuilder2() {
    }

    @Override // unnamed.CompatImpl
    public Notification build(NotificationBuilder builder) {
        Notification notification = builder.notification;
        notification.setLatestEventInfo(builder.context, builder.title, builder.text, builder.contentIntent);
        if (builder.priority > 0) {
            notification.flags |= 128;
        }
        return notification;
    }
}
