package unnamed;

import com.opera.android.OperaMenu;

public class OperaMenuEventHandler {
    final OperaMenu menu;

    private OperaMenuEventHandler(OperaMenu menu) {
        this.menu = menu;
    }
    @RuntimeMethodMarkerAlt
    public void onTabLoadedEvent(AddEvent event) {
        if(this.menu.isMenuVisible()) {
            OperaMenu.refreshButtons(this.menu);
        }
    }
}
