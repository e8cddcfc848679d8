/*
 * A dimmer callback that, when applied, moves focus back to the activity's main frame.
 */
package unnamed;

import com.opera.android.Dimmer;

class HideBarsDimmerListener implements DimmerCallback {
    final BrowserActivity activity;

    HideBarsDimmerListener(BrowserActivity activity) {
        this.activity = activity;
    }

    public void apply(Dimmer dimmer) {
        this.activity.focusMainFrame();
    }
}
