/*
 * Cache key that is equal when the path and both flags match; the path must be non-null because
 * hashCode and equals dereference it.
 */
package unnamed;

class IconCacheKey implements ResourceCacheKey {
    private final String path;
    private final boolean scaled;
    private final boolean cropped;

    public IconCacheKey(final String path, final boolean scaled, final boolean cropped) {
        this.path = path;
        this.scaled = scaled;
        this.cropped = cropped;
    }

    @Override
    public int hashCode() {
        int n = 0;
        final int hashCode = this.path.hashCode();
        int n2;
        if (this.scaled) {
            n2 = 1;
        } else {
            n2 = 0;
        }
        final int n3 = hashCode + n2;
        if (this.cropped) {
            n = 1;
        }
        // The hash is the path hash plus 1 for each true flag plus 2. Scaled-only and cropped-only
        // keys get the same hash, and equals still tells them apart.
        return n3 + (n + 2);
    }

    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (o == this) {
            return b;
        }
        if (o != null) {
            if (!(o instanceof IconCacheKey)) {
                return false;
            }
            final IconCacheKey iconCacheKey = IconCacheKey.class.cast(o);
            if (!this.path.equals(iconCacheKey.path) || this.scaled != iconCacheKey.scaled || this.cropped != iconCacheKey.cropped) {
                return false;
            }
            return b;
        }
        b = false;
        return b;
    }
}
