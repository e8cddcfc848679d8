/*
 * Otto subscriber that refreshes the menu's buttons whenever a page starts loading.
 */
package unnamed;

import com.opera.android.OperaMenu;
import com.squareup.otto.Subscribe;

public class OperaMenuEventHandler {
    final OperaMenu menu;

    public OperaMenuEventHandler(OperaMenu menu, Object unused) {
        this.menu = menu;
    }
    @Subscribe
    public void onPageStarted(PageStartedEvent event) {
        // A hidden menu is not refreshed.
        if(this.menu.isMenuVisible()) {
            OperaMenu.refreshButtons(this.menu);
        }
    }
}
