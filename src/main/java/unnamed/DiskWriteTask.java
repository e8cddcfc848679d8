/*
 * Background task that only releases a bitmap source. It holds the lock of the cache's owning
 * PageCache, so the release cannot overlap PageCache.encode reading a source from memory.
 */
package unnamed;

import android.os.AsyncTask;

class DiskWriteTask extends AsyncTask {
	final MemoryCacheEvictor cache;
	final BitmapSource source;

	DiskWriteTask(MemoryCacheEvictor cache, BitmapSource source) {
		this.cache = cache;
		this.source = source;
	}

	public Void writeToDisk(Void... params) {
		synchronized (cache.owner) {
			source.release();
		}
		return null;
	}

	@Override
	public Object doInBackground(Object[] paramArrayOfParams) {
		return this.writeToDisk((Void[]) paramArrayOfParams);
	}
}
