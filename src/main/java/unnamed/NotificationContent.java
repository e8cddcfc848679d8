/*
 * Abstract source of a notification's title, extras, icon resource, content intent and action
 * array, all supplied by subclasses.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class NotificationContent {
    protected abstract CharSequence getTitle();

    protected abstract Bundle getExtras();

    protected abstract int getIconRes();

    protected abstract PendingIntent getContentIntent();

    protected abstract bp[] getActions();
}
