/*
 * Opens the clear-browsing-data dialog when its row is tapped. It hands over the status button
 * looked up by choiceId, so the dialog can show a newly generated installation id on it.
 */
package unnamed;

import android.view.View;

import com.opera.android.settings.StatusButton;

class ChoiceClickListener implements View.OnClickListener
{
    final SettingsFragment fragment;
    final int choiceId;

    ChoiceClickListener(SettingsFragment fragment, int id)
    {
        this.fragment = fragment;
        choiceId = id;
    }

    @Override
    public void onClick(View item)
    {
        StatusButton button = (StatusButton) fragment.contentView.findViewById(choiceId);
        fragment.showClearBrowsingDataDialog(item.getContext(), button);
    }
}
