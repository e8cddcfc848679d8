/*
 * Saved page shown with the Webview engine. FavoritesListener creates it for files ending in
 * .webview.
 */
package unnamed;

import com.opera.android.op.SavedPage;

public class WebviewPageItem extends SavedPageItem {
    public WebviewPageItem(SavedPage savedPage) {
        super(savedPage);
    }

    @Override
    public EngineType getEngineType() {
        return EngineType.Webview;
    }

    /**
     * Called by FavoritesListener after the item has left its folder and its removal has been
     * posted.
     */
    void onRemoved() {
    }
}
