/*
 * Holds one queued dialog request: the tab it belongs to, the dialog once built, and the listener
 * whose onCancelled DialogCancelListener calls.
 */
package unnamed;

import android.app.Dialog;

import com.opera.android.browser.BrowserFragment;

public class DialogState {
    final BrowserFragment fragment;
    public DialogFactory listener;
    public TabInterface tab;
    public Dialog dialog;

    private DialogState(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    // Lets BrowserFragment create instances; the second argument is unused.
    public DialogState(BrowserFragment fragment, ScrollButtonClickListener ignored) {
        this(fragment);
    }
}
