/*
 * When run, detaches a global layout listener from the view tree observer of the container's
 * anchor view.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.opera.android.custom_views.IconedSettingsGroupContainer;

public class LayoutListenerRemover implements Runnable {
    final IconedSettingsGroupContainer container;
    final ViewTreeObserver.OnGlobalLayoutListener listener;

    public LayoutListenerRemover(IconedSettingsGroupContainer container, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void run() {
        ViewTreeObserver viewTreeObserver = IconedSettingsGroupContainer.getAnchorView(container).getViewTreeObserver();
        // Removing a listener from an observer that is no longer alive throws, so a dead observer
        // is left alone.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeGlobalOnLayoutListener(listener);
        }
    }
}
