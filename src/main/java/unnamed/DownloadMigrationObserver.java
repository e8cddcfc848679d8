/*
 * Receives each stored download record during migration and recreates it in the default download
 * manager. Path, URL, MIME type, state, error and incognito flag are passed unchanged.
 */
package unnamed;

import com.opera.android.op.OpDownloadHelper;

class DownloadMigrationObserver extends FontRecordBase {
    final ChromiumDownloadManager owner;

    DownloadMigrationObserver(ChromiumDownloadManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void recordEvent(String path, String url,
            String mime, int state, int error, boolean incognito) {
        OpDownloadHelper.MigrateDownload(
                owner.mgr, path, url, mime, state, error, incognito);
    }
}
