/*
 * LRU memory cache of bitmap sources, keyed by tab hash, whose removal hook decides each source's
 * fate. sizeOf is not overridden, so maxSize counts entries.
 */
package unnamed;

import android.support.v4.util.LruCache;

class MemoryCacheEvictor extends LruCache {
	final PageCache owner;

	MemoryCacheEvictor(PageCache owner, int maxSize) {
		super(maxSize);
		this.owner = owner;
	}

	@Override
	protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
		onEntryRemoved(evicted, (Integer) key, (BitmapSource) oldValue, (BitmapSource) newValue);
	}

	/**
	 * In LruCache, evicted is true only when space is being made. Such entries are encoded into
	 * the disk cache, while explicit removes and replacements drop the disk copy and release the
	 * source.
	 */
	protected void onEntryRemoved(boolean evicted, Integer key, BitmapSource oldValue, BitmapSource newValue) {
		if (evicted) {
			// encode to disk cache
			AsyncTaskUtil.executeTask(new EncodeTask(owner, key), new BitmapSource[] { oldValue });
		} else {
			// remove from disk cache and release bitmap source
			owner.diskCache.remove(key);
			AsyncTaskUtil.executeTask(new DiskWriteTask(this, oldValue), new Void[0]);
		}
	}
}
