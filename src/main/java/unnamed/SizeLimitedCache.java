/*
 * Keeps responses in an in-memory LRU cache bounded by the given size, dropping entries that have
 * expired when they are looked up.
 */
package unnamed;

import android.support.v4.util.LruCache;

class SizeLimitedCache extends AbstractResponseCache {

	private final LruCache cache;

	SizeLimitedCache(final long size) {
		// The long limit is narrowed to int for the LRU cache.
		this.cache = new ResponseWeigher(this, (int) size);
	}

	@Override
	public CachedResponse get(final String url) {
		synchronized (this.cache) {
			CachedResponse response = (CachedResponse) this.cache.get(url);
			if (response == null) {
				return null;
			}
			// An expired entry is removed on lookup, so callers get null instead of a stale
			// response.
			if (CacheControlUtils.isExpired(response)) {
				this.cache.remove(url);
				response = null;
			}
			return response;
		}
	}

	@Override
	boolean store(final String url, final CachedResponse response, final CachePolicy policy) {
		switch (policy) {
		case NOT_ALLOWED:
			return false;
		default:
		}

		// A response whose body length alone exceeds maxSize is refused instead of inserted.
		if (response.getBody().length > this.cache.maxSize()) {
			return false;
		}

		this.cache.put(url, response);
		return true;
	}
}
