/*
 * Deletion callback given to UndoController: when it reports items deleted, each one, cast to
 * Download, is removed from the DownloadRegistry singleton.
 */
package unnamed;

import java.util.List;

class DownloadSelectionCallback implements DeletionListener {
	final DownloadsFragment fragment;

	DownloadSelectionCallback(DownloadsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemsDeleted(List list) {
		for (Download download : (List<Download>) list) {
			DownloadRegistry.getInstance().remove(download);
		}

	}
}
