/*
 * Posts a LoadRequest for the internal about page as a UI link, then commits pending settings
 * changes through the fragment.
 */
package unnamed;

import android.view.View;

class ThirdPartyClickListener implements View.OnClickListener
{
    final SettingsFragment fragment;

    ThirdPartyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventBus.post(new LoadRequest("opera:about", NavigationSource.UiLink, true));
        fragment.commitChanges();
    }
}
