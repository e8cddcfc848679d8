package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A BrowserManager that forwards every call to a single BrowserManagerHolder, which is also the
 * container view.
 */
public class ChromiumTabWrapper implements BrowserManager {
    private final BrowserManagerHolder browser;

    public ChromiumTabWrapper(Context context) {
        browser = new BrowserManagerHolder(context);
    }

    @Override
    public void attach(Activity activity) {
        browser.attach(activity);
    }

    @Override
    public void onActivityResult(int i, int k, Intent intent) {
        browser.onActivityResult(i, k, intent);
    }

    /**
     * Each call makes a new Chromium NavigationController that shares the same holder, in the
     * requested mode.
     */
    @Override
    public WebTab newTab(BrowserMode state) {
        return new NavigationController(browser, ViewType.Chromium, state);
    }

    @Override
    public View getContainerView() {
        return browser;
    }

    @Override
    public ViewType getBrowserType() {
        return browser.getBrowserType();
    }

    @Override
    public void closeAll() {
        browser.closeAll();
    }

    @Override
    public void pause() {
        browser.pause();
    }

    @Override
    public void resume() {
        browser.resume();
    }

    @Override
    public void stop() {
        browser.stop();
    }

    @Override
    public void destroy() {
        browser.destroy();
    }
}
