/*
 * Delayed state switch that fires on the earlier of its timeout or the next pre-draw pass of the
 * given view tree. The pre-draw listener is registered only while the observer is alive, and
 * cancelPreDraw, which finish always calls, removes it. A completed finish hides the second
 * target's tab view and shows the current state's browser view. Execution pauses the current
 * browser view, applies the first target and clears the pending transition.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.opera.android.browser.BrowserFragment;

public class PreDrawDelayedAction extends DelayedAction {
    final BrowserFragment fragment3;
    final ViewTreeObserver observer;
    final BrowserTarget target3;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    public PreDrawDelayedAction(BrowserFragment fragment, int delay, BrowserTarget oldTarget, ViewTreeObserver observer, BrowserTarget newTarget) {
        super(fragment, delay, oldTarget);
        this.fragment3 = fragment;
        this.observer = observer;
        this.target3 = newTarget;
        // If the observer is no longer alive, no listener is added and only the timeout can
        // trigger the action.
        if (this.observer.isAlive()) {
            preDrawListener = new PreDrawListener(this);
            this.observer.addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public void finish(boolean completed) {
        super.finish(completed);
        cancelPreDraw();
        if (completed) {
            // The tab field is set only for page-kind targets, so for other kinds null is passed
            // here.
            BrowserFragment.hideTabView(fragment3, target3.tab);
            BrowserFragment.showBrowserView(fragment3, BrowserFragment.getCurrentState(fragment3).manager);
        }
    }

    @Override
    protected void onExecute() {
        BrowserFragment.pauseBrowserView(fragment3, BrowserFragment.getCurrentState(fragment3).manager);
        BrowserFragment.applyState(fragment3, target);
        BrowserFragment.setPendingTransition(fragment3, (DelayedAction) null);
    }

    final void cancelPreDraw() {
        if (preDrawListener != null) {
            // ViewTreeObserver throws when used after it stops being alive, so the listener is
            // removed only while the observer is alive. The field is nulled either way, so a
            // second call does nothing.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(preDrawListener);
            }
            preDrawListener = null;
        }
    }

}
