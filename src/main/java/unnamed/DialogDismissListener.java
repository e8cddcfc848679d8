/*
 * On dismiss, clears the fragment's current dialog request first and then asks the fragment to
 * show the next queued dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.opera.android.browser.BrowserFragment;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    final BrowserFragment fragment;

    public DialogDismissListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        BrowserFragment.setDialogRequest(fragment, (DialogState) null);
        BrowserFragment.showNextDialogOf(fragment);
    }
}
