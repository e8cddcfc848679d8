package unnamed;

import android.content.Context;
import android.graphics.Rect;

import com.getgamebeta.browser.R;
import com.opera.android.browser.chromium.ChromiumBrowserView;

import org.chromium.content.browser.ContentViewClient;

/**
 * Menu info for a text selection.
 */
public class SelectionMenuItem implements MenuInfo {

    private final ChromiumBrowserView browserView;
    private final ContentViewClient.SelectionInfo SelectionInfo;

    /**
     * Popups for a selection are anchored to its browser view.
     */
    @Override
    public WebTab getPageController() {
        return getBrowserView();
    }

    /**
     * @param View The browser view for which selection menu info is being presented.
     * @param SelectionInfo Selection Information that includes info regarding whether cut
     *                        and paste are available for the selected text.
     */
    public SelectionMenuItem(ChromiumBrowserView View,
                             ContentViewClient.SelectionInfo SelectionInfo) {
        this.browserView = View;
        this.SelectionInfo = SelectionInfo;
    }

    public boolean canCut() {
        return SelectionInfo.c();
    }

    public boolean canPaste() {
        return SelectionInfo.d();
    }

    public ChromiumBrowserView getBrowserView() {
        return browserView;
    }

    @Override
    public Rect getBounds() {
        Context context = browserView.getBrowserManager().getContainerView().getContext();
        int touchPadding =
                context.getResources().getDimensionPixelSize(R.dimen.chromium_context_menu_touch_padding);
        // A copy, so the padding leaves the selection's own rectangle unchanged. Bottom 200 with
        // padding 24 gives 224.
        Rect rect = new Rect(SelectionInfo.a());
        rect.bottom += touchPadding;

        return rect;
    }

    @Override
    public String getSelectedText() {
        // Never returns null. A missing selection text yields an empty string.
        return SelectionInfo.b() != null ? SelectionInfo.b() : "";
    }
}
