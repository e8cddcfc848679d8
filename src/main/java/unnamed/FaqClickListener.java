/*
 * Asks for the help FAQ page to load by posting a LoadRequest on the event bus, then commits
 * pending settings changes through the fragment.
 */
package unnamed;

import android.view.View;

class FaqClickListener implements View.OnClickListener
{
    final SettingsFragment fragment;

    FaqClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventBus.post(new LoadRequest("http://www.browser.example/help/mobile/faq/", NavigationSource.UiLink, true));
        fragment.commitChanges();
    }
}
