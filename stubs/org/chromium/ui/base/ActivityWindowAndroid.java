// Stand-in for Chromium's org.chromium.ui.base.ActivityWindowAndroid (Chromium is not available
// here): a WindowAndroid on an activity.
package org.chromium.ui.base;

import android.app.Activity;

public class ActivityWindowAndroid extends WindowAndroid {
    public ActivityWindowAndroid(Activity activity) {
        super(activity);
    }
}
