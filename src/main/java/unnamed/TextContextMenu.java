/*
 * Context menu for text selections, built on BaseContextMenu. It expects a SelectionMenuItem as
 * its menu info and appends cut and paste entries when that selection allows them. It also lets
 * touches pass through the popup and marks the browser view as showing a context menu once a
 * target is bound.
 */
package unnamed;

import android.graphics.Rect;

import com.getgamebeta.browser.R;
import com.opera.android.custom_views.WrappingPopupMenu;

/**
 * Context menu for text selections, adding cut and paste actions when they are available.
 */
public class TextContextMenu extends BaseContextMenu {

    public TextContextMenu(MenuActionListener listener) {
        super(listener);
    }

    @Override
    protected void populateItems(MenuInfo menuInfo) {
        // The base items are added first, so cut and paste appear after them.
        super.populateItems(menuInfo);

        assert menuInfo instanceof SelectionMenuItem;

        if (((SelectionMenuItem) menuInfo).canCut()) {
            addItem(R.string.ctx_menu_cut, ContextMenuAction.CUT);
        }
        if (((SelectionMenuItem) menuInfo).canPaste()) {
            addItem(R.string.ctx_menu_paste, ContextMenuAction.PASTE);
        }
    }

    @Override
    protected WrappingPopupMenu createMenu(BrowserActivity activity, Rect anchor,
                                                MenuTarget menuInfo) {
        WrappingPopupMenu menu = super.createMenu(activity, anchor, menuInfo);
        menu.setPropagateTouchEvents(true);
        return menu;
    }

    @Override
    public void bindTarget(Object target) {
        super.bindTarget(target);

        assert menuInfo instanceof SelectionMenuItem;
        ((SelectionMenuItem) menuInfo).getBrowserView().setContextMenuShown(true);

    }
}
