package unnamed;

/**
 * A cache for HTTP responses.
 */
public interface ResponseCache {
	/**
	 * Fetches an item from the cache
	 * 
	 * @param url The URL that is the key in the cache
	 * @return The item in the cache, or <em>null</em> if it was not present
	 */
	CachedResponse get(String url);

	/**
	 * Adds or replaces a response in the cache
	 * 
	 * @param url The URL to store it under
	 * @param response The response body data
	 */
	void put(String url, CachedResponse response);
}
