/*
 * Marks the end of the download restore. Ready clears the manager's initialLoad flag, so later
 * downloads count as new, and drops the manager's reference to this observer.
 */
package unnamed;

import com.opera.android.op.OpDownloadReadFromDiskObserver;

class ReadFromDiskObserver extends OpDownloadReadFromDiskObserver {
    final ChromiumDownloadManager owner;

    ReadFromDiskObserver(ChromiumDownloadManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void Ready() {
        owner.initialLoad = false;
        owner.readObserver = null;
    }
}
