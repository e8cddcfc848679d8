// Stand-in for Chromium's org.chromium.content.browser.ActivityContentVideoViewClient (Chromium is not
// available here): the video client of an activity.
package org.chromium.content.browser;

import android.app.Activity;

public class ActivityContentVideoViewClient implements ContentVideoViewClient {
    /**
     * The activity is kept, but, unlike Chromium's client, this stub never shows a fullscreen view
     * in it.
     */
    private final Activity activity;

    public ActivityContentVideoViewClient(Activity activity) {
        this.activity = activity;
    }
}
