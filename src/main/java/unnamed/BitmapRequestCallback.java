/*
 * Handed to RequestBitmap; it forwards the bitmap it receives to BitmapRequestQueue.complete for
 * its own request.
 */
package unnamed;

final class BitmapRequestCallback implements PageLoadCallback {
    final BitmapRequest request;

    BitmapRequestCallback(BitmapRequest request) {
        this.request = request;
    }

    @Override
    public void onBitmapReady(BitmapRef bitmapRef) {
        BitmapRequestQueue.complete(request, bitmapRef);
    }
}
