/*
 * Handles a tap on one option row: it records the row's index as the dialog's selection, moves the
 * check mark when the choice changed, and dismisses; onPause then saves the index.
 */
package unnamed;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final SettingsChoiceDialog dialog;
    final View view;

    ItemClickListener(SettingsChoiceDialog dialog, View item) {
        this.dialog = dialog;
        view = item;
    }

    @Override
    public void onClick(View item) {
        // Ignores taps once the dialog is leaving or no longer attached, so a late tap cannot
        // change the selection.
        if(dialog.isRemoving() || !dialog.isAdded() || dialog.isDetached())
        {
            return;
        }
        View oldSelected = dialog.radioGroup.findViewWithTag(dialog.selectedIndex);
        dialog.selectedIndex = (int) item.getTag();
        if(view != oldSelected)
        {
            dialog.updateSelection(view, oldSelected);
        }
        dialog.dismiss();
    }
}
