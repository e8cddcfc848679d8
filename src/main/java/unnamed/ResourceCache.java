/*
 * Keeps one LRU cache of CacheEntry objects whose capacity is measured by each entry's getSize,
 * and drops all entries when memory trimming reaches the IMPORTANT level. lock and unlock form a
 * nesting counter. While any lock is held, puts don't shrink the store and trim requests are
 * deferred. The last unlock then evicts everything if a trim was requested, or else trims the
 * store to maxSize.
 */
package unnamed;

public class ResourceCache
    implements TrimLevelListener
{

    static ResourceCache instance;
    private EvictingStore store;
    private final int hardLimit = 1024 * 1024 * 1024;
    private int maxSize;
    private boolean trimPending;
    private int lockCount;

    private ResourceCache()
    {
        TrimMemoryNotifier.getInstance().addListener(this);
        setMaxSize(0x400000);
    }

    public void setMaxSize(int i)
    {
        assert i < 0x40000000;
        maxSize = i;
        // The store is built with a 0x40000000 limit so it does not evict while locked; put and
        // unlock later shrink it to maxSize. Replacing the store discards every entry it held.
        store = new SizeLimitedStore(this, 0x40000000);
    }

    public CacheEntry get(ResourceCacheKey cacheKey)
    {
        CacheEntry cacheEntry = (CacheEntry)store.get(cacheKey);
        // Expired entries are removed on lookup and reported as missing.
        if (cacheEntry != null && cacheEntry.isExpired())
        {
            store.remove(cacheKey);
            cacheEntry = null;
        }
        return cacheEntry;
    }

    public void put(ResourceCacheKey cacheKey, CacheEntry cacheEntry)
    {
        assert get(cacheKey) == null;
        store.put(cacheKey, cacheEntry);
        if (lockCount == 0)
        {
            store.resize(maxSize);
        }
    }

    public static ResourceCache getInstance()
    {
        if (instance == null)
        {
            instance = new ResourceCache();
        }
        return instance;
    }

    public void lock()
    {
        lockCount = 1 + lockCount;
    }

    public void unlock()
    {
        lockCount = -1 + lockCount;
        if (lockCount == 0)
        {
            if (trimPending)
            {
                store.evictAll();
            } else
            {
                store.resize(maxSize);
            }
            trimPending = false;
        }
    }

    public void trimToSize()
    {
        if (lockCount > 0)
        {
            trimPending = true;
        } else
        {
            store.evictAll();
        }
    }

    @Override
    public void onTrimLevel(TrimLevel trimLevel, boolean flag, boolean flag1)
    {
        if (trimLevel.isAtLeast(TrimLevel.IMPORTANT))
        {
            trimToSize();
        }
    }
}
