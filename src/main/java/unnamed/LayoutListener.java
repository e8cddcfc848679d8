/*
 * On every global layout pass, asks IconedSettingsGroupContainer to refresh the width of the
 * container given at construction.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.opera.android.custom_views.IconedSettingsGroupContainer;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final IconedSettingsGroupContainer container;

    public LayoutListener(IconedSettingsGroupContainer container) {
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        IconedSettingsGroupContainer.refreshWidth(container);
    }
}
