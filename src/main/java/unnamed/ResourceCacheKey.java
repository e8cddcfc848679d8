package unnamed;

/**
 * Key of a ResourceCache entry. Implementations define equals and hashCode.
 */
public interface ResourceCacheKey {
}
