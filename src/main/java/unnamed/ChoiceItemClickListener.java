/*
 * Item-tap handler for a single-choice ChoiceDialog. The list view has already checked the tapped
 * row before this listener runs, so getCheckedItems returns that position. It is reported as
 * confirmed, and then the dialog is dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class ChoiceItemClickListener implements AdapterView.OnItemClickListener {

    final ChoiceDialog outer;
    final ListView listView;

    ChoiceItemClickListener(ChoiceDialog outer, ListView listView) {
        this.outer = outer;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        outer.notifyResult(true, outer.getCheckedItems(listView));
        outer.dialog.dismiss();
    }
}
