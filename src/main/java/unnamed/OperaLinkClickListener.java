/*
 * Posts a LoadRequest for a fixed web address as a UI link, then commits pending settings changes
 * through the fragment.
 */
package unnamed;

import android.view.View;

class OperaLinkClickListener implements View.OnClickListener
{
    final SettingsFragment fragment;

    OperaLinkClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View button) {
        EventBus.post(new LoadRequest("http://link.browser.example", NavigationSource.UiLink, true));
        fragment.commitChanges();
    }
}
