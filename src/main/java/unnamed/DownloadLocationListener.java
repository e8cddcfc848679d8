/*
 * Reapplies the download folder to both browser contexts when the downloads_location setting
 * changes.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class DownloadLocationListener {
    final ChromiumDownloadManager owner;

    DownloadLocationListener(ChromiumDownloadManager owner) {
        this.owner = owner;
    }

    @Subscribe
    public void onPreferenceChanged(SettingEvent event) {
        // mgr stays null until start has fetched the default download manager.
        if (owner.mgr != null && "downloads_location".equals(event.value)) {
            owner.setDownloadPath(SettingsManager.getInstance().getDownloadsLocation());
        }
    }
}
