/*
 * Runnable that attaches a width-tracking layout to a dialog's view and hands the object it gets
 * back to the host's post. Both branches call task.getDialog(), so it has to run once the dialog
 * exists.
 */
package unnamed;

import android.view.View;

final class DialogLayoutAttacher implements Runnable {

    final DialogHost task;
    final View view;

    DialogLayoutAttacher(DialogHost dialoghost, View view1) {
        task = dialoghost;
        view = view1;
    }

    /**
     * Icon choice dialogs attach their icon container's width-tracking layout. Other dialogs get
     * the generic width-tracking layout. Either way the remover handed back goes to task.post.
     */
    public void run() {
        Object obj;
        if (task instanceof IconSettingsChoiceDialog)
            obj = ((IconSettingsChoiceDialog) task).attachDialogLayout(task.getDialog().getWindow(), view);
        else
            obj = SearchDialogFragment.attachDialogLayout(view, task.getDialog(), false);
        // The returned object is cast to Runnable, so whatever attachDialogLayout returns has to
        // be one.
        task.post(((Runnable) (obj)));
    }
}
