/*
 * Drives the suggestion popup for the URL field. update sends the text to the controller, the
 * provider's change notice calls refresh through its observer, and refresh shows the popup once
 * rows exist. hide cancels the query and dismisses the popup, and a dismissal reaches the callback
 * set through setDismissCallback.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.opera.android.ActionBar;
import com.opera.android.OmniBar;

/**
 * The suggestions shown while the URL field is edited: the provider's rows in a popup window under
 * the action bar, across the screen on a phone; on a tablet under the omni bar and as wide as it.
 * The popup shows once there are rows and stays until hide(): without rows it has no height.
 */
public class SuggestionPanel {
    private final View anchor;
    private final boolean phone;
    private final SuggestionProvider provider;
    private final SuggestionController controller;
    private final PopupWindow popup;

    public SuggestionPanel(ActionBar actionBar, SuggestionProvider provider, SuggestionController controller,
            boolean phone, OmniBar omniBar) {
        // When omniBar is null, the action bar is the anchor, both for the drop-down position and
        // for the tablet width.
        this.anchor = omniBar != null ? omniBar : actionBar;
        this.phone = phone;
        this.provider = provider;
        this.controller = controller;
        View content = LayoutInflater.from(actionBar.getContext()).inflate(
                phone ? LayoutIds.suggestion_container : LayoutIds.opera_suggestion_container, null);
        ((ListView) content.findViewById(ResourceIds.suggestion_list)).setAdapter(provider);
        // Height wraps the list, so with no rows the popup has no height. The width set here is
        // replaced in refresh before each show.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the URL field keeps the focus and the keyboard; the list stays above it.
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Every change in the provider re-runs refresh, so rows arriving from a query open the
        // popup with no further call.
        provider.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refresh();
            }
        });
    }

    public void setDismissCallback(PopupWindow.OnDismissListener callback) {
        popup.setOnDismissListener(callback);
    }

    /**
     * Asks for the suggestions for text; a private tab's query stays private.
     */
    public void update(TabInterface tab, String text) {
        controller.query(text, tab.getMode() == BrowsingMode.Private);
    }

    public void refresh() {
        // Opens only a closed popup; an open one updates in place through its adapter. The tablet
        // width is read from the anchor at show time.
        if (provider.getCount() > 0 && !popup.isShowing()) {
            popup.setWidth(phone ? ViewGroup.LayoutParams.MATCH_PARENT : anchor.getWidth());
            popup.showAsDropDown(anchor);
        }
    }

    public void hide() {
        // The controller's query is cancelled together with the popup, so a new update is needed
        // to ask again.
        controller.cancel();
        popup.dismiss();
    }
}
