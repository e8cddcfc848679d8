/*
 * A Runnable that holds a view and a global-layout listener, and unregisters that listener from
 * the view's current tree observer when it runs, so the removal can be posted to run later.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

final class ViewLayoutListenerRemover implements Runnable {

    /**
     * Both references are fixed at construction, so run() always acts on the same pair.
     */
    final View view;
    final ViewTreeObserver.OnGlobalLayoutListener listener;

    ViewLayoutListenerRemover(View view1, ViewTreeObserver.OnGlobalLayoutListener onglobaltreelayoutlistener) {
        view = view1;
        listener = onglobaltreelayoutlistener;
    }

    /**
     * The observer is fetched afresh because an earlier one may no longer be alive. Removing a
     * listener from a dead observer throws IllegalStateException.
     */
    public void run() {
        ViewTreeObserver viewtreeobserver = view.getViewTreeObserver();
        if (viewtreeobserver.isAlive())
            viewtreeobserver.removeGlobalOnLayoutListener(listener);
    }
}
