/*
 * Otto subscriber: a compression change reapplies image quality and syncs compression, an
 * image_mode change only reapplies image quality, and other values are ignored.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class PreferenceChangeListener {
    @Subscribe
    public void onPreferenceChanged(SettingEvent event) {
        if ("compression".equals(event.value)) {
            DiscoverSdk.applyImageQuality();
            DiscoverSdk.syncCompression();
        } else if ("image_mode".equals(event.value)) {
            DiscoverSdk.applyImageQuality();
        }
    }
}
