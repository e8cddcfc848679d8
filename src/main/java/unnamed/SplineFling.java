/*
 * Precomputes a decelerating one-axis motion whose raw position at time t is t·c·(1 − t·f/2). The
 * factories derive the coefficient c, the offset factor f and the stored duration from a distance,
 * a duration or a velocity. getPosition runs elapsed time through an ease-out curve, evaluates
 * that quadratic and clamps the result to the bounds.
 */
package unnamed;

/**
 * Decelerating motion along one axis, clamped to [minPosition, maxPosition].
 */
class SplineFling {
    /**
     * Slope of the motion; the velocity factories set it to 0.6 × velocity / 1000.
     */
    final float coefficient;

    private final int minPosition;
    private final int maxPosition;
    private final float offsetFactor;
    /**
     * createDecelerated and createFromDuration store half the duration here, but
     * createFromDistance stores its computed duration directly; getDuration doubles the stored
     * value either way.
     */
    private final int halfDuration; // Half of the duration

    private static float getPhysicalCoefficient(int velocity)
    {
        // A velocity of 1000 gives 0.6, and 2000 gives 1.2.
        return 0.6f * velocity / 1000.0f;
    }

    /**
     * Returns the distance travelled in 300 ms by a fling at the given velocity.
     */
    public static int getFlingDistance(int velocity)
    {
        final float coefficient = getPhysicalCoefficient(velocity);
        final int range = 300;

        // The factor equals 1/300, so the result is 300·c·0.5; a velocity of 1000 gives about 90.
        return computeRawPosition(range, coefficient, 0.0033333334f);
    }

    public static SplineFling createDecelerated(int distance, int duration, float coefficient, int minDistance,
            int maxDistance)
    {
        int halfDuration = duration / 2;

        // The factor is chosen so that the raw position at halfDuration equals distance: for
        // distance 100, duration 400 and c 0.6, the factor is 0.01 − 0.00833 ≈ 0.00167, and
        // 200·0.6·(1 − 0.1667) = 100. Duration must be at least 2, or halfDuration is 0.
        float exp = 2f / halfDuration;
        float factor = exp - distance * 2f / (halfDuration * coefficient * halfDuration);
        return new SplineFling(halfDuration, coefficient, factor, minDistance, maxDistance);
    }

    public static SplineFling createFromVelocity(int distance, int velocity, int minDistance, int maxDistance)
    {
        return createFromDistance(distance, getPhysicalCoefficient(velocity), minDistance, maxDistance);
    }

    public static SplineFling createFromDistance(int distance, float coefficient, int minDistance, int maxDistance)
    {
        // With f = 1/duration, the raw position at t = 2·distance/c is t·c/2 = distance; distance
        // 90 at c 0.6 gives 300.
        int duration = (int)(2.0f * distance / coefficient);
        float exp = 1.0f / duration;
        return new SplineFling(duration, coefficient, exp, minDistance, maxDistance);
    }

    public static SplineFling createFromDuration(int duration, int velocity, int minDistance, int maxDistance)
    {
        float coefficient = getPhysicalCoefficient(velocity);
        int halfDuration = duration / 2;
        // With f = 1/h, the curve peaks at h·c/2: create(1000, …) gives h 300, c 0.6 and a
        // distance of 90.
        float factor = 1f / halfDuration;
        return new SplineFling(halfDuration, coefficient, factor, minDistance, maxDistance);
    }

    public static SplineFling create(int velocity, int minDistance, int maxDistance)
    {
        // Every spline made here lasts 600 ms.
        return createFromDuration(600, velocity, minDistance, maxDistance);
    }

    public int getDuration()
    {
        return halfDuration * 2;
    }

    public int getDistance()
    {
        // Position at the end of the motion, clamped like any other position.
        return getPosition(getDuration());
    }

    public int getPosition(int splineProgress)
    {
        return clampToBounds(computeDistance(getSplineProgress(splineProgress)));
    }

    private int getSplineProgress(int progress)
    {
        // Maps the elapsed time onto an ease-out curve ending at halfDuration.
        float u = (float)progress / halfDuration;
        // At progress 0 this gives 0; at h it gives 0.75·h; at 2·h it gives h. Past 2·h the value
        // falls again, e.g. 3·h gives 0.75·h.
        u = (u - 2.0f) / 2.0f;
        return (int)((1 - u * u) * halfDuration);
    }

    private int computeDistance(int progress)
    {
        return computeRawPosition(progress, coefficient, offsetFactor);
    }

    /**
     * Position after 'progress': progress * coefficient * (1 - progress * offsetFactor / 2).
     */
    private static int computeRawPosition(int progress, float coefficient, float offsetFactor)
    {
        // Evaluated in float, then truncated toward zero by the int cast.
        return (int)(progress * coefficient * (1.0f - progress * offsetFactor / 2.0f));
    }

    private int clampToBounds(int offset)
    {
        // If minPosition exceeds maxPosition, the result is always minPosition.
        return Math.max(minPosition, Math.min(maxPosition, offset));
    }

    SplineFling(int halfDuration, float coefficient, float offsetFactor, int minPosition, int maxPosition)
    {
        this.halfDuration = halfDuration;
        this.coefficient = coefficient;
        this.offsetFactor = offsetFactor;
        this.minPosition = minPosition;
        this.maxPosition = maxPosition;
    }
}
