/*
 * Clears the fragment's transitioning flag when run, so the reset can be posted and happen later.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

public class ClearStateRunnable implements Runnable {

    final BrowserFragment fragment;

    public ClearStateRunnable(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BrowserFragment.updateTransitioning(fragment, false);
    }
}
