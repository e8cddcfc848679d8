/*
 * LruCache base for ResourceCache's store. The untyped entryRemoved callback casts its arguments
 * and forwards them to a typed overload that does nothing.
 */
package unnamed;

import android.util.LruCache;

class EvictingStore extends LruCache
{

    final ResourceCache owner;

    @Override
    public void entryRemoved(boolean flag, Object obj, Object obj1, Object obj2)
    {
        entryRemoved(flag, (ResourceCacheKey)obj, (CacheEntry)obj1, (CacheEntry)obj2);
    }

    public EvictingStore(ResourceCache resourcecache, int i)
    {
        super(i);
        owner = resourcecache;
    }

    public void entryRemoved(boolean flag, ResourceCacheKey cachekey, CacheEntry cacheentry, CacheEntry cacheentry1)
    {
    }
}
