/*
 * Delayed switch to a web browser view that fires on the earlier of its timeout or the current
 * tab's completion callback. On execution it focuses the first target's container unless the URL
 * field has focus, shows that browser view, hides the current state's tab view, applies the first
 * target and then clears the fragment's pending transition.
 */
package unnamed;

import com.opera.android.browser.BrowserFragment;

public class DelayedFocusAction extends DelayedAction {
    final BrowserFragment fragment2;
    final BrowserTarget target2;

    public DelayedFocusAction(BrowserFragment fragment, int delay, BrowserTarget oldTarget, BrowserTarget newTarget) {
        super(fragment, delay, oldTarget);
        this.fragment2 = fragment;
        this.target2 = newTarget;
        // The tab listener gives an early trigger. Whichever of it and the timeout comes first
        // runs the action, and the other is ignored.
        BrowserFragment.currentTabOf(fragment).addListener(new DelayedFocusCallback(this));
    }

    @Override
    public void finish(boolean completed) {
        super.finish(completed);
        if (completed) {
            // Only a completed finish pauses the second target's browser view; the internal
            // finish(false) from runIfPending does not.
            BrowserFragment.pauseBrowserView(fragment2, target2.manager);
        }
    }

    @Override
    protected void onExecute() {
        if (!((BrowserActivity) fragment2.getActivity()).isUrlFieldFocused()) {
            // The first target must be a web kind, because for other kinds its manager is null.
            target.manager.getContainerView().requestFocus();
        }
        BrowserFragment.showBrowserView(fragment2, target.manager);
        BrowserFragment.hideTabView(fragment2, BrowserFragment.getCurrentState(fragment2).tab);
        BrowserFragment.applyState(fragment2, target);
        BrowserFragment.setPendingTransition(fragment2, (DelayedAction) null);
    }

}
