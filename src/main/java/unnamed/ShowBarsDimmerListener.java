/*
 * A dimmer callback that, when applied, closes the activity's active menu.
 */
package unnamed;

import com.opera.android.Dimmer;

class ShowBarsDimmerListener implements DimmerCallback {
    final BrowserActivity activity;

    ShowBarsDimmerListener(BrowserActivity activity) {
        this.activity = activity;
    }

    public void apply(Dimmer dimmer) {
        this.activity.closeActiveMenu();
    }
}
