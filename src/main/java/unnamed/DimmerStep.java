/*
 * Immutable step that pairs a dimmer callback with a target alpha between 0 and 255 and a
 * duration.
 */
package unnamed;

public class DimmerStep {
    public final DimmerCallback callback;
    public final int alpha;
    public final int duration;

    public DimmerStep(DimmerCallback callback_, int alpha_, int duration_) {
        callback = callback_;
        assert alpha_ >= 0 && alpha_ <= 255;
        alpha = alpha_;
        duration = duration_;
    }
}
