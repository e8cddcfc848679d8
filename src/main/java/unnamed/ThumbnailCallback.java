/*
 * Receiver for a tab's thumbnail bitmap, which may be null.
 */
package unnamed;

public interface ThumbnailCallback {
    public void onThumbnail(BillboardBitmap thumbnail);
}
