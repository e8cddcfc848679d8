/*
 * Opens the settings choice dialog for one status button's key, using the icon variant for iconed
 * buttons. The dialog is posted on EventBus in a FragmentHolder and, on tablets, sized against the
 * fragment's window root.
 */
package unnamed;

import android.view.View;

import com.opera.android.settings.StatusButton;

class StatusButtonClickListener implements View.OnClickListener {

    final SearchDialogFragment fragment;
    final String tag;

    StatusButtonClickListener(SearchDialogFragment settingsbasefrag, String s) {
        fragment = settingsbasefrag;
        tag = s;
    }

    public void onClick(View view) {
        // Ignored unless the fragment is added, not detached and not being removed.
        if (fragment.isDetached() || !fragment.isAdded() || fragment.isRemoving()) return;
        StatusButton statusbutton = (StatusButton) view;
        SettingsChoiceDialog settingschoicedialog;
        if (statusbutton.getStyle() == IconStyle.Iconed)
            settingschoicedialog = fragment.createDefaultOption(statusbutton.getCaption(), tag);
        else
            settingschoicedialog = fragment.createOption(statusbutton.getCaption(), tag);
        EventBus.post(new FragmentHolder(settingschoicedialog));
        SearchDialogFragment.scheduleLayout(fragment.getWindowRoot(), settingschoicedialog);
    }
}
