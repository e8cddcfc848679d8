/*
 * LruCache store that weighs each entry by CacheEntry.getSize instead of counting entries, so
 * ResourceCache's limits apply to total size.
 */
package unnamed;

class SizeLimitedStore extends EvictingStore
{

    final ResourceCache resourceCache;

    SizeLimitedStore(ResourceCache resourcecache, int i)
    {
        super(resourcecache, i);
        resourceCache = resourcecache;
    }

    @Override
    protected int sizeOf(Object obj, Object obj1)
    {
        return sizeOf((ResourceCacheKey)obj, (CacheEntry)obj1);
    }

    protected int sizeOf(ResourceCacheKey cachekey, CacheEntry cacheentry)
    {
        return cacheentry.getSize();
    }
}
