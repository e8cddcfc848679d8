/*
 * Fills the disk level of the combined cache, but get returns null and store reports false for
 * every policy, so CombinedResponseCache keeps DISK_ALLOWED responses in memory. The directory
 * argument is not kept.
 */
package unnamed;

import java.io.File;

/**
 * A disk-based {@link ResponseCache} that so far neither stores nor returns
 * any data
 */
class DiskResponseCache extends AbstractResponseCache {
	private final long maxSize;
	private long currentSize;

	DiskResponseCache(final File cacheDir, final long maxSize) {
		this.maxSize = maxSize;
		currentSize = 0;
	}

	@Override
	public CachedResponse get(final String url) {
		return null;
	}

	@Override
	boolean store(final String url, final CachedResponse response,
			final CachePolicy policy) {
		CachedResponse savedItem = null;

		switch (policy) {
		case DISK_ALLOWED:
			break;

		case NOT_ALLOWED:
		case MEMORY_ONLY:
		default:
			break;
		}

		return savedItem != null;
	}
}
