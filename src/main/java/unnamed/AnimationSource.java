/*
 * Read-only view of a running animation: whether it has finished and its progress.
 */
package unnamed;

public interface AnimationSource {
    boolean isFinished();
    float getProgress();
}
