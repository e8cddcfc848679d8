/*
 * Carries out a chosen context menu action on the page controller of the menu target. The target's
 * selected text is used for copy, search and go-to-address.
 */
package unnamed;

import android.graphics.Rect;

import com.opera.android.browser.BrowserFragment;

public class ContextMenuActionHandler implements MenuActionListener {
    final BrowserFragment fragment;

    private ContextMenuActionHandler(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    // Lets BrowserFragment create instances; the second argument is unused.
    public ContextMenuActionHandler(BrowserFragment fragment, ScrollButtonClickListener ignored) {
        this(fragment);
    }

    @Override
    public void onAction(ContextMenuAction action, MenuTarget info) {
        // The cast requires every target passed here to be a MenuInfo; any other type throws
        // ClassCastException.
        performOn(action, (MenuInfo) info);
    }

    public void performOn(ContextMenuAction action, MenuInfo info) {
        WebTab tab = info.getPageController();
        // This holds the selected text, which is treated as a URL only for GO_TO_ADDRESS.
        String url = info.getSelectedText();
        switch (action) {
            case COPY: {
                ClipboardHelper.setClipText(url);
                break;
            }
            case CUT: {
                tab.cut();
                break;
            }
            case PASTE: {
                Rect sourceBounds = info.getBounds();
                // Pastes at the centre of the target's bounds; for example, bounds 0,0 to 100,40
                // paste at 50,20.
                tab.paste(sourceBounds.centerX(), sourceBounds.centerY());
                break;
            }
            case SEARCH: {
                // Search is posted as an event rather than run on the tab, so whatever subscribes
                // to SearchQuery decides where it opens.
                EventBus.post(new SearchQuery(url));
                break;
            }
            case GO_TO_ADDRESS:
                // Loads with no referrer and marks the navigation as a link.
                tab.loadUrl(url, null, NavigationSource.Link);
                break;
            // Other actions, such as opening in a new tab or saving, are not handled here and do
            // nothing.
            default:
                break;
        }
    }
}
