/*
 * Builds a Notification from a NotificationBuilder by passing every field of the builder into a
 * NotificationBuilder4, in constructor order. It then adds the builder's actions and its style
 * through PlatformCompat and builds the result. This replaces the build step inherited from
 * CompatImpl19.
 */
package unnamed;

import android.app.Notification;

class NotificationBuilderImpl extends CompatImpl19
{
    @Override
    public Notification buildNotification(NotificationBuilder builder)
    {
        NotificationBuilder4 b = new NotificationBuilder4(builder.context,
                        builder.notification, builder.title, builder.text,
                        builder.subText, builder.contentView,
                        builder.number, builder.contentIntent,
                        builder.fullScreenIntent,
                        builder.largeIcon,
                        builder.progressMax,
                        builder.progress, builder.progressIndeterminate,
                        builder.showWhen, builder.priority,
                        builder.contentInfo, builder.autoCancel,
                        builder.extras,
                        builder.category,
                        builder.ongoing,
                        builder.group);
        PlatformCompat.applyActions(b, builder.actions);
        PlatformCompat.applyStyle(b, builder.style);
        return b.build();
    }
}
