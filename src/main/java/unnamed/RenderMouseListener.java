/*
 * The OBML tab sends scroll, reset and hide notices through these methods and converts points with
 * adjust.
 */
package unnamed;

/**
 * Touch handling of a RenderView, as the OBML tab drives it.
 */
public interface RenderMouseListener {
    void onScroll();

    void onReset();

    void hide();

    /**
     * Turns a view point into the position the engine expects, in place.
     */
    void adjust(int[] point);
}
