package unnamed;

class DismissCallback implements ResultCallback {
    final BrowserActivity browser;

    DismissCallback(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onResult(boolean param) {
        // activePrompt is cleared first; the URL is loaded only on a true result.
        browser.activePrompt = null;
        if (param) {
            browser.loadUrlFromField();
        }
    }
}
