package unnamed;

/**
 * State of a {@link SplineScroller}.
 */
enum ScrollState
{
    /** No animation is running. */
    Still,
    /** An interpolated scroll started by startScroll. */
    Scrolling,
    /** A fling started by startFling. */
    Flinging,
}
