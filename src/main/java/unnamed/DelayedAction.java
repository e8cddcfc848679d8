/*
 * Base for a step that runs once: when its delay elapses on the creating thread's handler, or
 * earlier when a subclass trigger calls runIfPending. finish cancels the timeout and marks the
 * action done, so any later trigger is ignored.
 */
package unnamed;

import android.os.Handler;

import com.opera.android.browser.BrowserFragment;

public abstract class DelayedAction {

    final BrowserFragment fragment;
    public BrowserTarget target;
    protected final Handler handler;
    protected Runnable task;
    private boolean finished;

    public DelayedAction(BrowserFragment fragment, int delay, BrowserTarget target) {
        this.fragment = fragment;
        this.target = target;
        this.handler = new Handler();
        this.task = new DelayedActionRunnable(this, this.fragment);
        this.handler.postDelayed(task, delay);
    }

    public void finish(boolean completed) {
        // The completed flag is not used here; subclasses read it in their overrides.
        handler.removeCallbacks(task);
        finished = true;
    }

    protected void runIfPending() {
        if (!finished) {
            // finish(false) runs before onExecute, so the timeout is removed and the action stays
            // marked finished even if onExecute throws.
            finish(false);
            onExecute();
        }
    }

    protected abstract void onExecute();

}
