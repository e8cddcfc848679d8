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
     * Icon choice dialogs get their window animation. Other dialogs get the width-tracking layout,
     * with its remover handed back. Either result goes to task.post.
     */
    public void run() {
        Object obj;
        if (task instanceof IconSettingsChoiceDialog)
            obj = ((IconSettingsChoiceDialog) task).createWindowAnimation(task.getDialog().getWindow(), view);
        else
            obj = SearchDialogFragment.attachDialogLayout(view, task.getDialog(), false);
        task.post(((Runnable) (obj)));
    }
}
