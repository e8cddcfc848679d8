/*
 * LRU cache that weighs each entry by its response body length, so the limit n counts body bytes.
 */
package unnamed;

import android.support.v4.util.LruCache;

class ResponseWeigher extends LruCache {
    final SizeLimitedCache owner;

    ResponseWeigher(SizeLimitedCache owner, int n) {
        super(n);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object o, Object o2) {
        // Keys must be Strings and values CachedResponses, or this cast throws.
        return this.weighResponse((String) o, (CachedResponse) o2);
    }

    // An entry weighs as much as its body is long.
    protected int weighResponse(final String s, final CachedResponse cachedResponse) {
        return cachedResponse.getBody().length;
    }
}
