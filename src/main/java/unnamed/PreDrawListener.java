/*
 * On the first pre-draw pass it unregisters itself, cancels the timeout and posts a fresh task, so
 * the action runs after the current pass rather than inside it. Returning true lets the frame
 * draw.
 */
package unnamed;

import android.view.ViewTreeObserver;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final PreDrawDelayedAction owner;

    PreDrawListener(PreDrawDelayedAction owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        owner.cancelPreDraw();
        owner.handler.removeCallbacks(owner.task);
        // Storing the new runnable in task lets finish remove it, just as it removed the timeout.
        owner.task = new PreDrawRunnable(this);
        owner.handler.post(owner.task);
        return true;
    }

}
