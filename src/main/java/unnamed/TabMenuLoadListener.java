/*
 * Load callback that, while the menu has a close pending, posts a tab action. It posts at once
 * when a bitmap came back, and 50 ms later when the result is null.
 */
package unnamed;

import com.opera.android.TabMenu;

public class TabMenuLoadListener implements PageLoadCallback {
    final TabMenu menu;

    public TabMenuLoadListener(final TabMenu _menu) {
        super();
        this.menu = _menu;
    }

    @Override
    public void onBitmapReady(final BitmapRef result) {
        if (TabMenu.isClosePending(menu)) {
            final long delay = (result == null) ? 50 : 0;
            TabMenu.postTabAction(menu, this, delay);
        }
    }
}
