/*
 * Notification action record. Icon, title and intent are public fields that the base class's
 * getters return. The remote inputs array also serves as the action list, and CREATOR is one
 * shared factory instance.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public class NotificationAction extends NotificationContent {
    public static final ActionFactory CREATOR =
            new DefaultCallback();
    public int icon;
    public CharSequence title;
    public PendingIntent actionIntent;
    private Bundle extras;
    private PreferenceEntry[] remoteInputs;

    @Override
    public BaseEntry[] getActions() {
        // Returns the same array as getRemoteInputs.
        return getRemoteInputs();
    }

    @Override
    protected int getIconRes() {
        return icon;
    }

    @Override
    protected CharSequence getTitle() {
        return title;
    }

    @Override
    protected PendingIntent getContentIntent() {
        return actionIntent;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    public PreferenceEntry[] getRemoteInputs() {
        return remoteInputs;
    }
}
