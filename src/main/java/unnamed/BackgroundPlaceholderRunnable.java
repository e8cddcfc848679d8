/*
 * Shows or hides the fragment's background placeholder view when run, so the change can be posted
 * and applied later.
 */
package unnamed;

import android.view.View;

import com.opera.android.browser.BrowserFragment;

public class BackgroundPlaceholderRunnable implements Runnable {
    final BrowserFragment fragment;
    final boolean visible;

    public BackgroundPlaceholderRunnable(BrowserFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public void run() {
        // Hiding uses GONE rather than INVISIBLE, so the placeholder also stops taking layout
        // space.
        BrowserFragment.getContainer(fragment).findViewById(ResourceIds.background_placeholder)
                .setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
