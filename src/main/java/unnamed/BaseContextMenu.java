/*
 * A ContextMenuController subclass. show binds the target, empties the item list, refills it
 * through populateItems and then displays the menu.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.WrappingPopupMenu;

/**
 * Menu for a text selection. Its items are rebuilt for each show: Copy and Search here, more in
 * subclasses.
 */
public abstract class BaseContextMenu extends ContextMenuController
{
    protected MenuInfo menuInfo;

    protected BaseContextMenu(MenuActionListener listener)
    {
        super(listener);
    }

    /**
     * Copy is added before Search, so it is listed first. An override that does not call super
     * loses both items.
     */
    protected void populateItems(MenuInfo menuInfo)
    {
        addItem(ResourceIds2.ctx_menu_copy, ContextMenuAction.COPY);
        addItem(ResourceIds2.ctx_menu_search, ContextMenuAction.SEARCH);
    }

    public void bindTarget(Object target)
    {
        // The cast throws ClassCastException when the target is not a MenuInfo.
        menuInfo = (MenuInfo) target;
    }

    public WrappingPopupMenu show(BrowserActivity activity, View root, MenuInfo menuInfo)
    {
        bindTarget(menuInfo);
        // Clearing before populating keeps items from an earlier show from piling up.
        clearItems();
        populateItems(menuInfo);
        return showMenu(activity, root, menuInfo);
    }
}
