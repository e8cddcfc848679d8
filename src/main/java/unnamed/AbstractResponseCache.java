package unnamed;

/**
 * Derives the cache policy once from headers and URL, then lets subclasses store at that level.
 * put ignores store's result.
 */
public abstract class AbstractResponseCache implements ResponseCache {
	@Override
	public void put(final String url, final CachedResponse response) {
		final CachePolicy policy = CacheControlUtils.getCachePolicy(response, url);

		store(url, response, policy);
	}

	/**
	 * Stores a response in the cache at the required level
	 * 
	 * @param url The URL to store it under
	 * @param response The response body data
	 * @param policy The required cache level
	 * @return <em>true</em> if the cache was used, or <em>false</em> if it
	 *         was not
	 */
	abstract boolean store(final String url, final CachedResponse response,
			final CachePolicy policy);
}
