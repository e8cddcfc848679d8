/*
 * Collects notification settings and hands itself to PlatformCompat.compat.build to produce a
 * Notification. Some setters write straight into the held Notification (when, icon, deleteIntent,
 * flags), while others only fill builder fields such as title, text, subText, contentIntent and
 * progress. The fields are package-private, so code anywhere in the package can read them. Every
 * setter returns this for chaining.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationBuilder {
    CharSequence contentInfo;
    CharSequence subText;
    PendingIntent contentIntent;

    Context context;
    boolean showWhen;
    /**
     * Created once per builder, so each build call passes the same Notification along.
     */
    Notification notification;
    CharSequence title;
    CharSequence text;
    RemoteViews contentView;
    Bitmap largeIcon;
    int number;
    PendingIntent fullScreenIntent;
    ArrayList actions = new ArrayList();
    boolean autoCancel = false;
    boolean ongoing;
    int progressMax;
    int priority;
    BaseList style;
    int progress;
    boolean progressIndeterminate;
    String category;
    String group;
    Bundle extras;

    public NotificationBuilder(Context context) {
        notification = new Notification();
        this.context = context;
        notification.when = System.currentTimeMillis();
        // -1 is Notification.STREAM_DEFAULT, selecting the default audio stream.
        notification.audioStreamType = -1;
        priority = Notification.PRIORITY_DEFAULT;
    }

    public NotificationBuilder setWhen(long when) {
        notification.when = when;
        return this;
    }

    public NotificationBuilder setSmallIcon(int icon) {
        notification.icon = icon;
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.text = text;
        return this;
    }

    public NotificationBuilder setSubText(CharSequence text) {
        this.subText = text;
        return this;
    }

    /**
     * Stores the values unchecked; progress above max or a negative max passes through.
     */
    public NotificationBuilder setProgress(int max, int progress, boolean indeterminate) {
        this.progressMax = max;
        this.progress = progress;
        this.progressIndeterminate = indeterminate;
        return this;
    }

    public NotificationBuilder setContentIntent(PendingIntent intent) {
        this.contentIntent = intent;
        return this;
    }

    public NotificationBuilder setDeleteIntent(PendingIntent intent) {
        notification.deleteIntent = intent;
        return this;
    }

    public NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
        setFlag(Notification.FLAG_ONLY_ALERT_ONCE, onlyAlertOnce);
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
        return this;
    }

    /**
     * Changes only the bits in mask: flags 0x18 (FLAG_ONLY_ALERT_ONCE 0x08 plus FLAG_AUTO_CANCEL
     * 0x10) after setAutoCancel(false) gives 0x18 & ~0x10 = 0x08.
     */
    private void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    /**
     * All assembly is delegated to PlatformCompat.compat, which receives this builder.
     */
    public Notification build() {
        return PlatformCompat.compat.build(this);
    }
}
