/*
 * Shows an array of strings in an AlertDialog for single or multiple choice and reports the
 * outcome through a SelectionCallback. The static instance tracks the open dialog: show dismisses
 * any current one first, and the dismiss listener clears instance. In multi mode, OK reports the
 * checked positions, while Cancel or back reports (false, null). In single mode, a tap reports the
 * checked position and dismisses the dialog at once. Every result goes through notifyResult, and
 * checked positions are gathered by getCheckedItems.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.ListView;

class ChoiceDialog {

    /**
     * The dialog currently open, or null; ChoiceDialogDismissListener sets it back to null.
     */
    static ChoiceDialog instance;
    AlertDialog dialog;
    private final SelectionCallback callback;

    private ChoiceDialog(Context ctx, String[] items, boolean multi, int checked[],
                         SelectionCallback callback) {
        dialog = null;
        this.callback = callback;

        ListView listView = new ListView(ctx);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
                .setView(listView)
                .setCancelable(true)
                .setInverseBackgroundForced(true);

        // Only multi mode gets OK and Cancel buttons; single mode finishes on an item tap instead.
        if (multi) {
            builder.setPositiveButton(android.R.string.ok,
                    new ChoiceDialogOkListener(this, listView));
            builder.setNegativeButton(android.R.string.cancel,
                    new ChoiceDialogCancelListener(this));
        }

        dialog = builder.create();

        listView.setAdapter(new ChoiceAdapter(this, ctx, items, multi));
        listView.setFocusableInTouchMode(true);
        if (multi) {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            // checked holds positions to pre-check and must be non-null in both modes; an empty
            // array checks nothing.
            for (int i = 0; i < checked.length; i++)
                listView.setItemChecked(checked[i], true);
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setOnItemClickListener(new ChoiceItemClickListener(this, listView));

            // Single mode uses only the first entry of checked, scrolling to it as well as
            // checking it.
            if (checked.length > 0) {
                listView.setSelection(checked[0]);
                listView.setItemChecked(checked[0], true);
            }
        }

        // Because the builder set cancelable, the back key cancels the dialog, which reports
        // (false, null).
        dialog.setOnCancelListener(new ChoiceDialogCancelHandler(this));
        dialog.setOnDismissListener(new ChoiceDialogDismissListener(this));
    }

    final void notifyResult(boolean confirmed, int[] selected) {
        callback.onSelectionChanged(confirmed, selected);
    }

    /**
     * Two passes over the sparse check states: the first counts true entries to size the array,
     * the second copies their keys. Positions that were unchecked again are left out. Keys come
     * out ascending, e.g. states {1:true, 3:false, 4:true} give [1, 4].
     */
    final int[] getCheckedItems(ListView listView) {
        SparseBooleanArray selection = listView.getCheckedItemPositions();
        int result = 0;

        for (int i = 0; i < selection.size(); ++i) {
            if (selection.valueAt(i))
                ++result;
        }

        int[] selected = new int[result];
        int index = 0;

        for (int i = 0; i < selection.size(); ++i) {
            if (selection.valueAt(i)) {
                selected[index] = selection.keyAt(i);
                ++index;
            }
        }

        return selected;
    }

    public static void show(Context context, String[] options, boolean multiSelect,
                            int[] selected, SelectionCallback callback) {
        // Closes any open dialog first so only one is tracked at a time.
        dismiss();
        instance = new ChoiceDialog(context, options, multiSelect, selected, callback);
        instance.dialog.show();
    }

    /**
     * Does nothing when no dialog is tracked.
     */
    public static void dismiss() {
        if (instance != null)
            instance.dialog.dismiss();
    }
}
