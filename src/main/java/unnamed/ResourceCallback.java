package unnamed;

/**
 * Notified when a {@link ResourceBitmap} becomes ready.
 */
public interface ResourceCallback
{
    /**
     * Called once per registration, on the thread that moves the entry into READY.
     */
    void onResourceReady(FileSnapshot request, ResourceBitmap bitmap);
}
