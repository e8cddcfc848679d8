/*
 * Performs a deferred navigation on the owner's overlay. URLs starting with b: go to
 * handleSpecialUrl unless the overlay engine is OBML; every other URL loads with the stored params
 * as a UI link.
 */
package unnamed;

class NavigateRunnable implements Runnable {
    final BrowserTab owner;
    final ActionItem params;
    final String url;

    NavigateRunnable(BrowserTab owner, String url, ActionItem callback) {
        this.owner = owner;
        this.url = url;
        this.params = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.url.startsWith("b:") && this.owner.overlay.getType() != EngineType.OBML) {
            // Only the special-URL handler is invoked here; the URL string itself is not passed
            // on.
            this.owner.overlay.handleSpecialUrl();
        } else {
            this.owner.overlay.loadUrl(this.url, this.params, NavigationSource.UiLink);
        }
    }
}
