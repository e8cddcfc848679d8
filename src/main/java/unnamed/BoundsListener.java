package unnamed;

/**
 * Callback interface that receives a rectangle as its four edge coordinates: left, top, right and
 * bottom.
 */
public interface BoundsListener {

    void onBoundsChanged(int left, int top, int right, int bottom);
}
