/*
 * Cancel-button handler for a SettingsFragment clear-data dialog, where closing the dialog is its
 * only effect.
 */
package unnamed;

import android.content.DialogInterface;

class ClearDataCancelListener implements DialogInterface.OnClickListener
{
    final SettingsFragment fragment;

    ClearDataCancelListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Dismisses without reading the checkboxes, so nothing is cleared.
        dialogInterface.dismiss();
    }
}
