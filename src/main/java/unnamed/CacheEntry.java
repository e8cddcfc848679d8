/*
 * Size and expiry of a ResourceCache value; getSize sets its LRU weight.
 */
package unnamed;

public interface CacheEntry
{

    int getSize();

    boolean isExpired();
}
