package unnamed;

class EvictingStore extends BoundedCache
{

    final ResourceCache owner;

    /**
     * Narrows the untyped removal callback to cache types. The typed overload does nothing here.
     */
    @Override
    public void entryRemoved(boolean flag, Object obj, Object obj1, Object obj2)
    {
        entryRemoved(flag, (CacheKey2)obj, (CacheEntry)obj1, (CacheEntry)obj2);
    }

    public EvictingStore(ResourceCache resourcecache, int i)
    {
        super(i);
        owner = resourcecache;
    }

    public void entryRemoved(boolean flag, CacheKey2 cachekey, CacheEntry cacheentry, CacheEntry cacheentry1)
    {
    }
}
