/*
 * Supplies the plus menu's item ids and runs the matching action; setBrowser must be called before
 * onMenuItemSelected handles speed dial or offline, which use the stored activity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PlusMenuProvider implements ComponentHolder {

    private BrowserActivity browser;

    public void setBrowser(BrowserActivity browserActivity) {
        browser = browserActivity;
    }

    @Override
    public List getMenuItems() {
        // Save for offline is left out when the current engine is Webview, so the list has two
        // items there and three otherwise.
        boolean isWebview = BrowserTypes.currentType() == EngineType.Webview;
        ArrayList ret = new ArrayList();
        ret.add(Integer.valueOf(ResourceIds2.plus_menu_add_to_speeddial));
        ret.add(Integer.valueOf(ResourceIds2.plus_menu_add_to_bookmarks));
        if(!isWebview) {
            ret.add(Integer.valueOf(ResourceIds2.plus_menu_save_for_offline));
        }
        return ret;
    }

    @Override
    public boolean onMenuItemSelected(int menuId) {
        if(menuId == ResourceIds2.plus_menu_add_to_speeddial) {
            browser.addToSpeedDial();
        } else
        if(menuId == ResourceIds2.plus_menu_save_for_offline) {
            browser.showOfflineToast();
        } else if(menuId == ResourceIds2.plus_menu_add_to_bookmarks) {
            EventBus.post(new AddBookmarkEvent());
        } else {
            // False tells the caller the id is not a plus menu item; handled ids return true.
            return false;
        }
        return true;
    }
}
