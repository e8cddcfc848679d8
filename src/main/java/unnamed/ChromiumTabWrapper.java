/*
 * The wrapper owns one BrowserContainerView built from the given context and holds no other state,
 * so every tab it creates shares that container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A BrowserManager that forwards every call to a single BrowserContainerView, which is also the
 * container view.
 */
public class ChromiumTabWrapper implements BrowserManager {
    private final BrowserContainerView browser;

    public ChromiumTabWrapper(Context context) {
        browser = new BrowserContainerView(context);
    }

    @Override
    public void attach(Activity activity) {
        browser.attach(activity);
    }

    @Override
    public void onActivityResult(int i, int k, Intent intent) {
        // The request code, result code and intent pass through unchanged.
        browser.onActivityResult(i, k, intent);
    }

    @Override
    public WebTab newTab(BrowsingMode state) {
        // Every tab is a new NavigationController over the same container, always with the
        // Chromium engine type and the requested browsing mode.
        return new NavigationController(browser, EngineType.Chromium, state);
    }

    @Override
    public View getContainerView() {
        return browser;
    }

    @Override
    public EngineType getBrowserType() {
        return browser.getBrowserType();
    }

    @Override
    public void activate() {
        browser.activate();
    }

    @Override
    public void pause() {
        browser.pause();
    }

    @Override
    public void onResume() {
        browser.onResume();
    }

    @Override
    public void onPause() {
        browser.onPause();
    }

    @Override
    public void destroy() {
        browser.destroy();
    }
}
