/*
 * Identifies a cached resource by its path; two keys are equal only when both are exactly this
 * class and hold equal paths, and the hash follows the path.
 */
package unnamed;

class CacheKey implements ResourceCacheKey {

    private final String path;

    public CacheKey(String path) {
        super();
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal;
        if (this == o) {
            equal = true;
        } else if (o == null || getClass() != o.getClass()) {
            equal = false;
        } else {
            CacheKey cacheKey = (CacheKey) o;
            equal = path.equals(cacheKey.path);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
