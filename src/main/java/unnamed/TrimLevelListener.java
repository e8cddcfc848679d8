/*
 * Receives a trim level plus flags for possible out-of-memory and forced cleanup.
 */
package unnamed;

public interface TrimLevelListener {
    void onTrimLevel(TrimLevel trimLevel, boolean possiblyOom, boolean forceCleanup);
}
