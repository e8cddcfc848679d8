/*
 * Base for the discover bar's menu button. It wraps an ActionMenu and a background resource,
 * attaches the menu to the bar's root on inflate, and forwards the active flag to the menu's
 * private mode. Subclasses decide how the menu opens, reports its state and closes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

public abstract class DiscoverButton {
    protected DiscoverBar owner;
    protected final ActionMenu view;
    private final int backgroundRes;

    DiscoverButton(ActionMenu menu, int backgroundRes) {
        view = menu;
        this.backgroundRes = backgroundRes;
    }

    void attach(DiscoverBar bar) {
        owner = bar;
    }

    public void inflate(View root, LayoutInflater inflater) {
        view.attach(root, inflater);
        view.getMenuButton().setBackgroundResource(backgroundRes);
    }

    int getBackgroundRes() {
        return backgroundRes;
    }

    public void setActive(boolean active) {
        view.setPrivateMode(active);
    }

    public abstract void show();

    public abstract boolean isOpen();

    public abstract void hide();
}
