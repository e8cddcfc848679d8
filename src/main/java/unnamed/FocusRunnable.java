package unnamed;

class FocusRunnable implements Runnable {
    final BrowserActivity browser;

    FocusRunnable(BrowserActivity browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        browser.findInPage.requestFocus();
        // Shows the keyboard for whatever view holds focus after focusing find-in-page.
        SoftInputMode.showKeyboard(browser.getCurrentFocus());
    }
}
