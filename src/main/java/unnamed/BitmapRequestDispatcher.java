/*
 * Posted by BitmapRequest.start; after the delay it asks the queue to fetch its request's bitmap.
 */
package unnamed;

class BitmapRequestDispatcher implements Runnable {
    final BitmapRequest request;

    BitmapRequestDispatcher(BitmapRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        BitmapRequestQueue.fetchBitmap(request);
    }
}
