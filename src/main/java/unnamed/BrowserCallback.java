/*
 * Layout callback that toggles the given browser activity's tab menu on every onLayout call.
 */
package unnamed;

class BrowserCallback implements LayoutCallback {
    final BrowserActivity browser;

    BrowserCallback(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void onLayout() {
        browser.toggleTabMenu();
    }
}
