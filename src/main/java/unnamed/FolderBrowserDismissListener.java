/*
 * When the create-folder dialog is dismissed, restores the soft-input adjust mode the window had
 * before the dialog opened.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

class FolderBrowserDismissListener
    implements android.content.DialogInterface.OnDismissListener {

    final FolderBrowserFragment owner;
    final AdjustMode previousMode;

    FolderBrowserDismissListener(FolderBrowserFragment folderbrowserfragment, AdjustMode inputmodestate) {
        owner = folderbrowserfragment;
        previousMode = inputmodestate;
    }

    public void onDismiss(DialogInterface dialoginterface) {
        // The window is reached through the owner's root view, so that view must already be
        // created.
        View view = ((FolderBrowserFragment) owner).rootView;
        Activity activity = (Activity) view.getContext();
        AdjustMode mode = previousMode;
        SoftInputMode.applyModeDelayed(activity.getWindow(), mode);
    }
}
