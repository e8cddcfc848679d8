/*
 * Bus subscriber that rebinds the settings fragment's views on each SettingEvent. The fragment
 * registers it in onCreateView and unregisters it in onDestroyView.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class SettingsEventListener
    {
        final SettingsFragment fragment;

        SettingsEventListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Subscribe
        public void onSettingChanged(SettingEvent event) {
            fragment.bindViews();
        }
    }
