/*
 * Counts taps on the installation-id row and acts only on the seventh: it posts a ShowEvent and
 * reveals the branding rows, while later taps do nothing more.
 */
package unnamed;

import android.view.View;

class DebugUnlockClickListener implements View.OnClickListener
{
    final SettingsFragment fragment;
    int clickCount;

    DebugUnlockClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
        clickCount = 0;
    }

    @Override
    public void onClick(View v) {
        clickCount++;
        // The seventh tap reveals the hidden entries.
        if (clickCount == 7) {
            EventBus.post(new ShowEvent());
            fragment.bindBranding();
        }
    }
}
