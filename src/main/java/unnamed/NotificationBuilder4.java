/*
 * Builds a platform notification by copying the fields of an existing Notification, plus the extra
 * values passed in, into a Notification.Builder. Each accept call then appends one action.
 * getBuilder exposes the same builder, so anything added through accept or by callers before build
 * becomes part of the result.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

public class NotificationBuilder4 implements ResultCallback, ItemHost {
    private Notification.Builder builder;

    public NotificationBuilder4(Context context, Notification n, CharSequence contentTitle, CharSequence text, CharSequence info, RemoteViews tickerView, int number, PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon, int progressMax, int progress, boolean indeterminate, boolean useChronometer, int priority, CharSequence subText, boolean localOnly, Bundle extras, String groupKey, boolean groupSummary, String sortKey) {
        // Flag bits become booleans: ongoing, only-alert-once and auto-cancel each test one bit of
        // n.flags. FLAG_HIGH_PRIORITY decides whether the full-screen intent is high priority.
        builder = new Notification.Builder(context)
                .setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContent(n.contentView)
                .setTicker(n.tickerText, tickerView)
                .setSound(n.sound, n.audioStreamType)
                .setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(contentTitle)
                .setContentText(text)
                .setSubText(subText)
                .setContentInfo(info)
                .setContentIntent(contentIntent)
                .setDeleteIntent(n.deleteIntent)
                .setFullScreenIntent(fullScreenIntent,
                        (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(largeIcon)
                .setNumber(number)
                .setUsesChronometer(useChronometer)
                .setPriority(priority)
                .setProgress(progressMax, progress, indeterminate)
                .setLocalOnly(localOnly)
                .setExtras(extras)
                .setGroup(groupKey)
                .setGroupSummary(groupSummary)
                .setSortKey(sortKey);
    }

    @Override
    public void accept(NotificationContent item) {
        // Each call adds one action built from the item's icon, title and content intent.
        Notification.Action.Builder actionBuilder =
                new Notification.Action.Builder(item.getIconRes(),
                        item.getTitle(), item.getContentIntent());

        // Remote inputs are attached only when the item has actions. Each input converted by
        // NotificationUtils is added to this action.
        if (item.getActions() != null) {
            for (RemoteInput remoteInput : NotificationUtils.toRemoteInputs(item.getActions())) {
                actionBuilder.addRemoteInput(remoteInput);
            }
        }

        // Extras are merged into the action only when present.
        if (item.getExtras() != null) {
            actionBuilder.addExtras(item.getExtras());
        }
        builder.addAction(actionBuilder.build());
    }

    @Override
    public Notification.Builder getBuilder() {
        return builder;
    }

    public Notification build() {
        // Call after all actions are added; actions accepted later are not in the returned
        // notification.
        return builder.build();
    }
}
