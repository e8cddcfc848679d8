/*
 * Builds and shows a popup menu of actions for a target on the page, and reports which action is
 * chosen. A subclass fills items through clearItems and addItem, then calls showMenu, which stores
 * the target, moves its bounds into screen coordinates and shows the popup as an overlay.
 * Selecting an entry passes that entry's action and the stored target to the listener. After a
 * selection or a cancel, this controller is handed back to the target's tab as its context menu
 * builder.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.opera.android.custom_views.WrappingPopupMenu;

import java.util.LinkedList;
import java.util.List;

public abstract class ContextMenuController implements
        BubbleCancelListener,
        MenuSelectionListener
{
    private final MenuActionListener listener;
    protected final List items = new LinkedList();
    protected MenuTarget target;

    public ContextMenuController(MenuActionListener listener)
    {
        this.listener = listener;
    }

    protected WrappingPopupMenu createMenu(BrowserActivity parent, Rect spawnerRect,
            MenuTarget target)
    {
        WrappingPopupMenu menu = (WrappingPopupMenu)PopupMenu.createWithInflate(
                parent, LayoutIds.popup_menu_wrapping, LayoutIds.popup_bubble_wrapping);
        menu.setAllowVerticalResize(false);
        menu.setSpawnerRect(spawnerRect);
        menu.setOnEntrySelelectedListener(this);
        menu.setOnCancelledListener(this);
        menu.setItems(items);

        return menu;
    }

    protected WrappingPopupMenu showMenu(BrowserActivity parent, View root, MenuTarget target)
    {
        this.target = target;

        WrappingPopupMenu menu = null;
        // With no items, no popup is created and null is returned, but the target is still stored.
        if (items.size() > 0) {
            Rect spawnerRect = target.getBounds();
            int[] location = new int[2];
            root.getLocationOnScreen(location);
            // The bounds are shifted in place by the root view's screen position. For example,
            // bounds (10,20)-(60,40) under a root at (0,100) become (10,120)-(60,140).
            spawnerRect.offset(location[0], location[1]);

            menu = createMenu(parent, spawnerRect, target);
            parent.showOverlay(menu, false);
        }

        return menu;
    }

    protected void clearItems()
    {
        items.clear();
    }

    protected void addItem(int label, ContextMenuAction action)
    {
        items.add(new TypedItem(label, action));
    }

    @Override
    public void onCancelled(BubbleLayout widget)
    {
        target.getPageController().setContextMenuBuilder(this);
    }

    @Override
    public void onSelected(Object payload)
    {
        listener.onAction(((TypedItem)payload).getPayload(), target);
        target.getPageController().setContextMenuBuilder(this);
    }
}
