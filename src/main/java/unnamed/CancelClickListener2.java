package unnamed;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener
{
    final SettingsFragment fragment;

    CancelClickListener2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Dismisses without reading the checkboxes, so nothing is cleared.
        dialogInterface.dismiss();
    }
}
