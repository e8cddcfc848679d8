/*
 * Forwards each checkbox change to the owning fragment, which writes the checkbox's checked state
 * to settings under its tag.
 */
package unnamed;

import com.opera.android.custom_views.CheckBox;

class CheckBoxListenerAdapter implements CheckBoxVisitor {

    final SearchDialogFragment fragment;

    CheckBoxListenerAdapter(SearchDialogFragment settingsbasefrag) {
        fragment = settingsbasefrag;
    }

    @Override
    public void apply(CheckBox checkbox) {
        fragment.saveCheckBox(checkbox);
    }
}
