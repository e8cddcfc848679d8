/*
 * Gives a popup spawner the anchor view's screen rectangle, trimmed at the top by a fixed inset.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.opera.android.BottomNavigationBar;

public class BottomNavInsetRect implements SpawnerRectProvider {
    final BottomNavigationBar bottomNav;
    final View anchorView;
    final int topInset;

    public BottomNavInsetRect(BottomNavigationBar bottomNav, View anchorView, int topInset) {
        this.bottomNav = bottomNav;
        this.anchorView = anchorView;
        this.topInset = topInset;
    }

    @Override
    public Rect getRect() {
        Rect rect = PopupMenu.getScreenRect(anchorView);
        // For example, a top of 600 with an inset of 24 becomes 624; the bottom edge does not
        // change.
        rect.top += topInset;
        return rect;
    }
}
