/*
 * Single-method callback that receives a BitmapRef argument.
 */
package unnamed;

public interface PageLoadCallback {
    void onBitmapReady(BitmapRef bitmapRef);
}
