package unnamed;

import com.opera.android.OperaMenu;
import com.squareup.otto.Subscribe;

public class OperaMenuEventHandler {
    final OperaMenu menu;

    private OperaMenuEventHandler(OperaMenu menu) {
        this.menu = menu;
    }
    @Subscribe
    public void onTabLoadedEvent(AddEvent event) {
        if(this.menu.isMenuVisible()) {
            OperaMenu.refreshButtons(this.menu);
        }
    }
}
