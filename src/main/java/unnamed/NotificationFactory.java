/*
 * Builds a Notification by copying a NotificationBuilder's fields into a NotificationBuilder5,
 * adding the builder's actions and applying its style. These steps happen before build, so the
 * actions and style are in place when the notification is built.
 */
package unnamed;

import android.app.Notification;

class NotificationFactory extends NotificationBuilder2 {
    NotificationFactory(){
    }

    @Override
    public Notification build(NotificationBuilder builder) {
        NotificationBuilder5 b = new NotificationBuilder5(
                builder.context, builder.notification, builder.title, builder.text, builder.subText,
                builder.contentView, builder.number, builder.contentIntent, builder.fullScreenIntent,
                builder.largeIcon, builder.progressMax, builder.progress,
                builder.progressIndeterminate, builder.showWhen, builder.priority, builder.contentInfo,
                builder.autoCancel, builder.extras, builder.category,
                builder.ongoing, builder.group);
        PlatformCompat.addActions(b, builder.actions);
        PlatformCompat.applyStyle(b, builder.style);
        return b.build();
    }
}
