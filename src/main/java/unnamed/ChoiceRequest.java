/*
 * Builds a list dialog from ChoiceEntry items and reports the tapped entry's id, or a cancel, to
 * the ChoiceCallback. createDialog and onClick share the same choices list, and its order is what
 * links each label to its id.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * Lets the user pick one of the entries a page offers (for example a camera or microphone).
 */
class ChoiceRequest implements DialogFactory, DialogInterface.OnClickListener {
    private final String title;
    private final List choices;
    private final ChoiceCallback callback;

    ChoiceRequest(String title, List choices, ChoiceCallback callback) {
        this.title = title;
        this.choices = choices;
        this.callback = callback;
    }

    @Override
    public Dialog createDialog(Context context) {
        String[] labels = new String[choices.size()];
        for (int i = 0; i < labels.length; ++i) {
            // Every element must be a ChoiceEntry; any other type throws ClassCastException here.
            labels[i] = ((ChoiceEntry) choices.get(i)).text;
        }
        return new AlertDialog.Builder(context).setTitle(title).setItems(labels, this).create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row, and it matches the list index because the labels were built in
        // list order.
        callback.select(((ChoiceEntry) choices.get(which)).id);
        dialog.dismiss();
    }

    @Override
    public void setDialogText(Dialog dialog, String text) {
        dialog.setTitle(text);
    }

    @Override
    public void onCancelled() {
        callback.cancel();
    }
}
