/*
 * Posts LoadingFinished to the owner's tab state with no callback, then clears the owner's
 * loadTimeoutPosted flag.
 */
package unnamed;

class LoadingFinishedNotifier implements Runnable {
    final BrowserTab owner;

    LoadingFinishedNotifier(BrowserTab owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.tabState.runWhenReady(null, LoadState.LoadingFinished);
        this.owner.loadTimeoutPosted = false;
    }
}
