/*
 * Otto subscriber registered by DiscoverBannerSettings.initialize; when a SettingEvent names the
 * selected country or language key, it recomputes that object's cached locale.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class DiscoverSettingsListener {
    final DiscoverBannerSettings settings;

    DiscoverSettingsListener(DiscoverBannerSettings settings) {
        this.settings = settings;
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onPreferenceChanged(SettingEvent event) {
        if ("discover_selected_country".equals(event.value) ||
                "discover_selected_language".equals(event.value)) {
            settings.updateLocale();
        }
    }
}
