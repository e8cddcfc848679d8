/*
 * Builds the context menu for a page element. It clears the item list, adds items according to
 * what the menu info reports, and then lets the base controller show the menu. Items come in a
 * fixed order: link items first, then at most one of the image, media or text items, then the edit
 * items.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.opera.android.custom_views.WrappingPopupMenu;

public class LinkContextMenu extends ContextMenuController {

    public LinkContextMenu(MenuActionListener handler) {
        super(handler);
    }

    protected WrappingPopupMenu buildRectMenu(BrowserActivity activity, Rect anchorRect, ContextMenuInfo info) {
        // Calls the base createMenu directly, because calling this.createMenu would come straight
        // back into this method.
        WrappingPopupMenu popup = super.createMenu(activity, anchorRect, info);
        // The popup is cancelled on configuration changes such as rotation.
        popup.setCancelOnConfigurationChange(true);
        return popup;
    }

    @Override
    protected WrappingPopupMenu createMenu(BrowserActivity activity, Rect anchorRect, MenuTarget info) {
        return buildRectMenu(activity, anchorRect, (ContextMenuInfo) info);
    }

    @Override
    public WrappingPopupMenu showMenu(BrowserActivity activity, View anchorView, MenuTarget info) {
        return buildLinkMenu(activity, anchorView, (ContextMenuInfo) info);
    }

    public WrappingPopupMenu buildLinkMenu(BrowserActivity activity, View anchorView, ContextMenuInfo info) {
        // Items from the previous build are cleared first, because the controller's item list
        // carries over between shows.
        clearItems();
        if (info.isLink()) {
            // The two open-in-tab items are skipped when info.isInPage() is true.
            if (!info.isInPage()) {
                addItem(ResourceIds2.ctx_menu_open_in_new_tab, ContextMenuAction.OPEN_IN_NEW_TAB);
                // There is no private-tab item while the activity is already in private mode.
                if (!activity.isPrivateMode()) {
                    addItem(ResourceIds2.ctx_menu_open_in_private_tab, ContextMenuAction.OPEN_IN_PRIVATE_TAB);
                }
            }
            addItem(ResourceIds2.ctx_menu_copy_link, ContextMenuAction.COPY_LINK);
            if (info.isDownloadable()) {
                // Downloadable links and media share the download label but map to different
                // actions: SAVE_LINK here and SAVE_URL below.
                addItem(ResourceIds2.ctx_menu_download, ContextMenuAction.SAVE_LINK);
            }
        }
        // Image, media and selectable text exclude each other in this order, so an element that is
        // both image and media gets only the image items.
        if (info.isImage()) {
            addItem(ResourceIds2.ctx_menu_open_image, ContextMenuAction.OPEN_IMAGE);
            addItem(ResourceIds2.ctx_menu_save_image, ContextMenuAction.SAVE_URL);
        } else if (info.isMedia()) {
            addItem(ResourceIds2.ctx_menu_download, ContextMenuAction.SAVE_URL);
        } else if (info.hasSelectableText()) {
            addItem(ResourceIds2.ctx_menu_select_text, ContextMenuAction.SELECT_TEXT);
        }
        if (info.isEditable()) {
            // Paste and add-search-engine require an editable field that is neither a mailto nor a
            // phone field.
            if (!info.isMailto() && !info.isPhone()) {
                if (ClipboardHelper.hasClipText()) {
                    addItem(ResourceIds2.ctx_menu_paste, ContextMenuAction.PASTE);
                }
                // Add-search-engine also requires the search engine manager to report that it is
                // available.
                if (info.isSearchable() && SearchEngineManager.getInstance().isAvailable()) {
                    addItem(ResourceIds2.ctx_menu_add_search_engine, ContextMenuAction.ADD_SEARCH_ENGINE);
                }
            }
        }
        // An element with none of these properties still reaches the base showMenu, with an empty
        // item list.
        return super.showMenu(activity, anchorView, info);
    }
}
