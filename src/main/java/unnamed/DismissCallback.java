package unnamed;

class DismissCallback implements PopupCallback {
    final BrowserActivity browser;

    DismissCallback(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onResult(boolean param) {
        // The quick bar is cleared first; the URL field is used only on a true result.
        browser.searchPopupController = null;
        if (param) {
            browser.updateSuggestionsFromUrlField();
        }
    }
}
