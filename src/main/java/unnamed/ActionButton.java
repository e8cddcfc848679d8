/*
 * Fixed except for separator, which starts false. withSeparator sets it and returns the same
 * object so the call can chain off create. ActionButtonBar reads the package-private fields
 * directly.
 */
package unnamed;

import android.view.View;

/**
 * An icon button of an actions container: icon, click listener, view id and whether a separator
 * follows it.
 */
public class ActionButton {
    final int iconResId;
    final View.OnClickListener listener;
    final int viewId;
    boolean separator;

    private ActionButton(int iconResId, View.OnClickListener listener, int viewId) {
        this.iconResId = iconResId;
        this.listener = listener;
        this.viewId = viewId;
    }

    public static ActionButton create(int iconResId, View.OnClickListener listener, int viewId) {
        return new ActionButton(iconResId, listener, viewId);
    }

    public ActionButton withSeparator() {
        separator = true;
        return this;
    }
}
