/*
 * Gates BrowserActivity lifecycle work on a visible flag that only onActivityResume sets. Before
 * then, onActivityStart and onActivityPause only record pending flags, which onActivityResume
 * replays, pause taking precedence, before clearing both. Once visible, start resumes the startup
 * controller, native engine, Discover SDK and tab thumbnails, and stop persists saved pages,
 * resets the bookmark service, pauses those same parts and dismisses the overlay.
 */
package unnamed;

public class LifecycleState {

    private boolean started;
    private boolean paused;
    private boolean visible;
    private boolean startPending;
    private boolean pausePending;
    final BrowserActivity browser;
    /**
     * True when assertions are off for BrowserActivity; the check below runs only when it is
     * false.
     */
    private static final boolean assertionsDisabled = !BrowserActivity.class.desiredAssertionStatus();

    protected LifecycleState(BrowserActivity browser) {
        this.browser = browser;
    }

    public void onActivityResume() {
        visible = true;
        if(!assertionsDisabled && pausePending && startPending) {
            throw new AssertionError();
        }
        // Example: pause then resume before visibility replays only onActivityPause, which now
        // sees visible and refreshes the tabs.
        if(pausePending) {
            onActivityPause();
        } else
        if(startPending) {
            onActivityStart();
        }
        startPending = false;
        pausePending = false;
    }

    public void onActivityStart() {
        started = false;
        if(visible) {
            browser.startupController.resume();
            NativeEngine.resume();
            DiscoverSdk.resume(browser.getApplicationContext());
            if(((BrowserActivity) browser).tabMenu != null) {
                ((BrowserActivity) browser).tabMenu.resumeThumbnails();
            }
        }
        else {
            startPending = true;
        }
    }

    public void onActivityStop() {
        if(visible) {
            ServiceLocator.getSavedPageManager().persist();
            ServiceLocator.getBookmarkService().reset();
            DiscoverSdk.pause(browser.getApplicationContext());
            if(((BrowserActivity) browser).tabMenu != null)
            {
                ((BrowserActivity) browser).tabMenu.pauseThumbnails();
            }
            // Native state is synced before the engine is paused.
            NativeEngine.sync();
            NativeEngine.pause();
            browser.startupController.stop();
            browser.dismissOverlay();
        }
        else {
            // A stop before visibility drops a pending start, so resume will not replay it.
            startPending = false;
        }
        started = true;
    }

    public void onActivityPause() {
        if(visible) {
            if(((BrowserActivity) browser).tabMenu != null)
            {
                ((BrowserActivity) browser).tabMenu.refreshTabs();
            }
        }
        else {
            pausePending = true;
            startPending = false;
        }
        paused = true;
    }

    /**
     * Destroy drops pending work but leaves visible and started as they were.
     */
    public void onActivityDestroy() {
        paused = false;
        pausePending = false;
        startPending = false;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isCreated() {
        return visible;
    }

}
