package unnamed;

/**
 * Immutable description of one transition; every field is fixed at construction.
 */
public class TransitionSpec {
    public final boolean enabled;
    public final boolean reverse;
    public final int durationMs;
    public final TransitionPhase phase;

    public TransitionSpec(boolean enabled_, boolean reverse_, int duration_, TransitionPhase phase_) {
        enabled = enabled_;
        reverse = reverse_;
        durationMs = duration_;
        phase = phase_;
    }
}
