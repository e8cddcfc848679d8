/*
 * Keeps the event handler it was made for; apply receives the dimmer and changes nothing.
 */
package unnamed;

import com.opera.android.Dimmer;

/**
 * Dimmer callback whose apply does nothing. Used by applyLoadingState.
 */
class PopupOverlayDimmerListener implements DimmerCallback {
    final BrowserActivityEventHandler host;
    PopupOverlayDimmerListener(BrowserActivityEventHandler host) { this.host = host; }
    public void apply(Dimmer dimmer) {
    }
}
