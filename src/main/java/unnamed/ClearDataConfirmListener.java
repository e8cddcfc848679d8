/*
 * Carries out the clear-browsing-data dialog's OK button: it reads the dialog's three check boxes,
 * clears only what is ticked, and always dismisses the dialog. Clearing cookies and data also
 * replaces the installation id and writes the new one onto the status button passed in, so the
 * settings screen shows it at once.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.opera.android.custom_views.CheckBox;
import com.opera.android.settings.StatusButton;

class ClearDataConfirmListener implements DialogInterface.OnClickListener
{
    final SettingsFragment fragment;
    final OperaDialog dialog;
    final Context context;
    final StatusButton button;

    ClearDataConfirmListener(SettingsFragment fragment, OperaDialog dialog, Context context, StatusButton button) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.context = context;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // These ids must match check boxes in the dialog's custom view, or the cast or the
        // isChecked call fails.
        boolean passwords = ((CheckBox)dialog.findViewById(ResourceIds.clear_saved_passwords_button)).isChecked();
        boolean history = ((CheckBox)dialog.findViewById(ResourceIds.clear_history_button)).isChecked();
        boolean sessions = ((CheckBox)dialog.findViewById(ResourceIds.clear_cookies_and_data_button)).isChecked();
        if (passwords) {
            EventBus.post(new ClearPasswordsEvent());
        }
        if (history) {
            HistoryManager.getInstance().reset(context);
            SearchEngineHistory.getInstance().persist();
        }
        if (sessions) {
            EventBus.post(new ClearBrowsingDataEvent());
            SettingsManager2 manager = SettingsManager.getInstance();
            manager.clearCookieData();
            manager.resetInstallationId();
            button.setStatus(manager.generateInstallationId());
        }
        // With nothing ticked nothing is cleared and no toast shows; any number of ticks gives
        // exactly one toast.
        if (passwords || history || sessions) {
            Toast.makeText(context, ResourceIds2.browsing_data_cleared, Toast.LENGTH_SHORT).show();
        }
        dialogInterface.dismiss();
    }
}
