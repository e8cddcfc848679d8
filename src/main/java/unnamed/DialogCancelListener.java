/*
 * On cancel, calls onCancelled on the listener held by the given dialog state. That listener must
 * be set before the dialog can be cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import com.opera.android.browser.BrowserFragment;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
    final BrowserFragment fragment;
    final DialogState state;

    public DialogCancelListener(BrowserFragment fragment, DialogState state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        state.listener.onCancelled();
    }
}
