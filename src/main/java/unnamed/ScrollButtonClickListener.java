/*
 * Click handler for the fast scroll button that scrolls the current tab to the top or bottom,
 * according to the button's direction.
 */
package unnamed;

import android.view.View;

import com.opera.android.browser.BrowserFragment;

public class ScrollButtonClickListener implements View.OnClickListener {
    final BrowserFragment fragment;

    public ScrollButtonClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The direction is read at click time, and any value other than UP or DOWN does nothing.
        if (BrowserFragment.getFastScrollButton(fragment).getDirection() == ScrollDirection.UP) {
            BrowserFragment.currentTabOf(fragment).scrollToTop();
        } else if (BrowserFragment.getFastScrollButton(fragment).getDirection() == ScrollDirection.DOWN) {
            BrowserFragment.currentTabOf(fragment).scrollToBottom();
        }
    }
}
