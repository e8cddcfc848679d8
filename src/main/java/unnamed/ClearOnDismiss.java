package unnamed;

import android.widget.PopupWindow;

class ClearOnDismiss implements PopupWindow.OnDismissListener {
    final BrowserActivity browser;

    ClearOnDismiss(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onDismiss() {
        // Clears the activity's reference to the dismissed suggestion panel.
        browser.suggestionPanel = null;
    }
}
