/*
 * Layers a memory cache over a disk cache: lookups try memory first, and store places a response
 * according to its policy.
 */
package unnamed;

/**
 * A cache that combines an in-memory and a disk-based component
 */
class CombinedResponseCache extends AbstractResponseCache {
	private final AbstractResponseCache memoryCache;
	private final AbstractResponseCache diskCache;

	CombinedResponseCache(final AbstractResponseCache memoryCache,
			final AbstractResponseCache diskCache) {
		this.memoryCache = memoryCache;
		this.diskCache = diskCache;
	}

	@Override
	public CachedResponse get(final String url) {
		CachedResponse response = memoryCache.get(url);
		if (response == null) {
			response = diskCache.get(url);
		}
		return response;
	}

	@Override
	boolean store(final String url, final CachedResponse response,
			final CachePolicy policy) {
		// DISK_ALLOWED tries disk first and falls through to memory when disk storage fails;
		// MEMORY_ONLY goes straight to memory and NOT_ALLOWED stores nothing.
		switch (policy) {
		case DISK_ALLOWED:
			if (diskCache.store(url, response, policy)) {
				break;
			}

		case MEMORY_ONLY:
			return memoryCache.store(url, response, policy);

		case NOT_ALLOWED:
			return false;
		}
		return true;
	}
}
