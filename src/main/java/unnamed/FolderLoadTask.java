/*
 * Reads the browser's bookmarks once, in the background when possible, and lets a reader block
 * until they are ready. Both paths run loadFolders, which opens the one-shot latch after storing
 * the list.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

class FolderLoadTask extends AsyncTask<Void, Void, Void> {
	private List folders;
	CountDownLatch loadedLatch = new CountDownLatch(1);
	private Context context;

	FolderLoadTask(Context context2) {
		context = context2;
	}

	public void start() {
		// When executeTask returns false, the load runs synchronously on the calling thread.
		if (!AsyncTaskUtil.executeTask(this, new Void[0]))
			loadFolders();
	}

	@Override
	protected Void doInBackground(Void... as) {
		loadFolders();
		return null;
	}

	private void loadFolders() {
		folders = BookmarkHelper.readBrowserBookmarks(context);
		loadedLatch.countDown();
	}

	/**
	 * Waits with no timeout; an interrupted wait returns a new empty list instead of the loaded
	 * one.
	 */
	public List getFolders() {
		try {
			loadedLatch.await();
		} catch (InterruptedException interruptedexception) {
			return new ArrayList();
		}
		return folders;
	}
}
