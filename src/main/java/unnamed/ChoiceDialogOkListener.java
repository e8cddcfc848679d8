/*
 * Click listener for the OK button of a multi-choice ChoiceDialog. It collects the checked
 * positions from the list view and reports them as a confirmed result; the button then closes the
 * dialog by default.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListView;

class ChoiceDialogOkListener implements DialogInterface.OnClickListener {

    final ChoiceDialog outer;
    final ListView listView;

    ChoiceDialogOkListener(ChoiceDialog outer, ListView listView) {
        this.outer = outer;
        this.listView = listView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.notifyResult(true, outer.getCheckedItems(listView));
    }
}
