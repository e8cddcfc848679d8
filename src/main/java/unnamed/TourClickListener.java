/*
 * Starts the tour by posting a StartTourEvent on the bus for each tap.
 */
package unnamed;

import android.view.View;

class TourClickListener implements View.OnClickListener {
    final SettingsMainDialog settings;

    TourClickListener(SettingsMainDialog dialog) {
        this.settings = dialog;
    }

    @Override
    public void onClick(View button) {
        EventBus.post(new StartTourEvent());
    }
}
