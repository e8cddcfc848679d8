/*
 * Gives a popup spawner the anchor view's screen rectangle, shortened at the bottom by a fixed
 * inset.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.opera.android.ActionBar;

public class ActionBarInsetRect implements SpawnerRectProvider {
    final ActionBar actionBar;
    final View anchorView;
    final int bottomInset;

    public ActionBarInsetRect(ActionBar actionBar, View anchorView, int bottomInset) {
        this.actionBar = actionBar;
        this.anchorView = anchorView;
        this.bottomInset = bottomInset;
    }

    @Override
    public Rect getRect() {
        Rect rect = PopupMenu.getScreenRect(anchorView);
        // For example, a rect whose bottom is 400, with an inset of 24, ends at 376. The rect from
        // getScreenRect is changed and returned as is.
        rect.bottom -= bottomInset;
        return rect;
    }
}
