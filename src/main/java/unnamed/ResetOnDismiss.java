/*
 * Popup dismiss listener that clears the activity's searchEnginePopup field, so the dismissed
 * popup is no longer referenced from there.
 */
package unnamed;

import android.widget.PopupWindow;

class ResetOnDismiss implements PopupWindow.OnDismissListener {
    final BrowserActivity browser;

    ResetOnDismiss(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onDismiss() {
        browser.searchEnginePopup = null;
    }
}
