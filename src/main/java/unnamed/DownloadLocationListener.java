package unnamed;

class DownloadLocationListener {
    final ChromiumDownloadManager owner;

    DownloadLocationListener(ChromiumDownloadManager owner) {
        this.owner = owner;
    }

    @RuntimeMethodMarkerAlt
    public void onPreferenceChanged(SettingEvent event) {
        // Ignores events before start() sets mgr, and any key other than downloads_location.
        if (owner.mgr != null && "downloads_location".equals(event.value)) {
            owner.setDownloadPath(SettingsManager.getInstance().getDownloadsLocation());
        }
    }
}
