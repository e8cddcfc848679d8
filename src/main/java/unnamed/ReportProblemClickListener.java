/*
 * Loads the feedback page, whose address the fragment builds from the app version and device
 * model, then commits pending settings changes.
 */
package unnamed;

import android.view.View;

class ReportProblemClickListener implements View.OnClickListener
{
    final SettingsFragment fragment;

    ReportProblemClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventBus.post(new LoadRequest(fragment.getFeedbackUrl(), NavigationSource.UiLink, true));
        fragment.commitChanges();
    }
}
