/*
 * ArrayAdapter for the ChoiceDialog list; the multi flag picks the platform's multi-choice or
 * single-choice row layout, so rows show a checkbox or a radio mark.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

class ChoiceAdapter extends ArrayAdapter {

    final ChoiceDialog outer;

    public ChoiceAdapter(ChoiceDialog outer, Context context, String[] objects, boolean multi) {
        super(context, multi
                    ? android.R.layout.select_dialog_multichoice
                    : android.R.layout.select_dialog_singlechoice,
                objects);
        this.outer = outer;
    }
}
