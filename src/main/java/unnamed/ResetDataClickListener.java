/*
 * Resets the data-savings statistics and shows a short confirmation toast. It also disables the
 * tapped button, so the reset cannot be repeated from this view.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

class ResetDataClickListener implements View.OnClickListener
{
    final SettingsFragment fragment;

    ResetDataClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View button) {
        DataSavingsStats.reset();
        button.setEnabled(false);
        Toast.makeText(button.getContext(), ResourceIds2.data_savings_reset, Toast.LENGTH_SHORT).show();
    }
}
