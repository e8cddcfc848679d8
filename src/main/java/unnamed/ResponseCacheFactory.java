/*
 * Builds the response cache as a size-limited memory cache layered over a disk cache, each with
 * its own limit; only the disk cache receives the directory.
 */
package unnamed;

import java.io.File;

/**
 * Utility class for creating ResponseCache instances
 */
public class ResponseCacheFactory {
	public static ResponseCache create(final File cacheDir,
			final long memCacheLimit, final long diskCacheLimit) {
		final AbstractResponseCache memCache = new SizeLimitedCache(
				memCacheLimit);
		final AbstractResponseCache diskCache = new DiskResponseCache(cacheDir,
				diskCacheLimit);
		final ResponseCache cache = new CombinedResponseCache(memCache,
				diskCache);
		return cache;
	}
}
