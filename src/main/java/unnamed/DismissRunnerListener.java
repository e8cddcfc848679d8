/*
 * Runs a given action once the dialog it is attached to is dismissed, such as removing a layout
 * listener.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissRunnerListener implements DialogInterface.OnDismissListener {

    final Runnable action;

    DismissRunnerListener(Runnable runnable) {
        action = runnable;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        action.run();
    }
}
