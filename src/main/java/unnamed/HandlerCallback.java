/*
 * Completion callback that removes the task's pending post from the handler and then runs the task
 * at once. When completion comes before the posted fallback, the task runs here and the handler no
 * longer runs it later.
 */
package unnamed;

import android.os.Handler;

import com.opera.android.browser.BrowserFragment;

public class HandlerCallback implements CompletionHandler {
    final BrowserFragment fragment;
    final Handler handler;
    final Runnable task;

    public HandlerCallback(BrowserFragment fragment, Handler handler, Runnable task) {
        this.fragment = fragment;
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void onComplete() {
        handler.removeCallbacks(task);
        task.run();
    }
}
