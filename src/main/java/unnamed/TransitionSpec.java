/*
 * Immutable transition settings: whether it is enabled, whether it runs in reverse, a height, and
 * its phase.
 */
package unnamed;

public class TransitionSpec {
    public final boolean enabled;
    public final boolean reverse;
    public final int height;
    public final TransitionPhase phase;

    public TransitionSpec(boolean enabled_, boolean reverse_, int height_, TransitionPhase phase_) {
        enabled = enabled_;
        reverse = reverse_;
        height = height_;
        phase = phase_;
    }
}
