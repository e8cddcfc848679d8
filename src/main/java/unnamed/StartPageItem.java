/*
 * Base class for one start page. Subclasses must build the view and title. They may override the
 * no-op hooks for an optional header, the active state, view attach and detach, and the show,
 * hide, save, restore, pause and resume callbacks. In those callbacks the flag tells whether this
 * page is the current one.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class StartPageItem {

    public StartPageItem() {
    }

    public StartPageHeader getFragment() {
        return null;
    }

    public void setActive(boolean flag) {
    }

    public void onViewAttached(View view) {
    }

    public void onViewDetached(View view) {
    }

    public void onShow(boolean flag) {
    }

    public void onHide(boolean flag) {
    }

    public void onRestore(boolean flag) {
    }

    public void onSave(boolean flag) {
    }

    public void onResume(boolean flag) {
    }

    public void onPause(boolean flag) {
    }

    public abstract View createView(LayoutInflater layoutinflater, ViewGroup viewgroup);

    public abstract String getTitle(Context context);
}
