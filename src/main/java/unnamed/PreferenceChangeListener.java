package unnamed;

class PreferenceChangeListener {
    @RuntimeMethodMarkerAlt
    public void onPreferenceChanged(SettingEvent event) {
        // A compression change also resyncs the image setting, and does so first.
        if ("compression".equals(event.value)) {
            DiscoverSdk.syncImageSetting();
            DiscoverSdk.syncCompression();
        } else if ("image_mode".equals(event.value)) {
            DiscoverSdk.syncImageSetting();
        }
    }
}
