package unnamed;

public class ResourceLoader
{
    private static ResourceLoader instance;

    /**
     * Lazy creation without locking, so call this from a single thread.
     */
    public static ResourceLoader getInstance()
    {
        if (instance == null)
            instance = new ResourceLoader();
        return instance;
    }

    private ResourceLoader()
    {
    }

    /**
     * Returns the cached {@link ResourceBitmap} for the key, creating and caching one
     * when missing.
     * @return The resource, or null if the key has a zero width or height
     */
    public ResourceBitmap getOrCreateEntry(FileSnapshot key)
    {
        ResourceBitmap resource = null;
        // A zero width or height skips the cache entirely, and null is returned.
        if (key.maxWidth != 0 && key.maxHeight != 0) {
            // Look up the cache first
            resource = (ResourceBitmap)ResourceCache.getInstance().get(key);
            if (resource == null) {
                resource = new ResourceBitmap(key);
                // New entries start out INITIAL. The caller drives decoding and state changes.
                ResourceCache.getInstance().put(key, resource);
            }
        }
        return resource;
    }
}
