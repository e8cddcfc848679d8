/*
 * Loads a tab's thumbnail and hands it to a ThumbnailCallback. The handoff happens when the
 * callback is set and the load has finished, whichever comes last. The constructor starts the
 * load. On delivery the cached bitmap is acquired. After notifying, the object cancels itself,
 * which releases the thumbnail and clears the menu's preview if this object was that preview.
 */
package unnamed;

import com.opera.android.TabMenu;

public class TabMenuLoadCallback implements PageLoadCallback {
    public BillboardBitmap thumbnail;
    public TabInterface tab;
    final TabMenu menu;
    private ThumbnailCallback callback;
    private final long timestamp;
    private boolean loading, cancelled;

    @Override
    public void onBitmapReady(final BitmapRef bitmapRef) {
        loading = false;
        if (!cancelled) {
            // Acquired so the bitmap stays valid until cancel releases it.
            thumbnail = (bitmapRef == null) ? null : bitmapRef.getCache();
            if (thumbnail != null)
                thumbnail.acquire();
            notifyCallback();
        }
    }

    public void setCallback(final ThumbnailCallback callback) {
        if (callback != this.callback) {
            // Only one callback may be set. Passing the same callback again does nothing.
            assert this.callback == null;
            this.callback = callback;
            // If the load has already finished, the callback is notified now; otherwise
            // onBitmapReady will notify it.
            if (!loading)
                notifyCallback();
        }
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.onThumbnail(thumbnail);
            // The thumbnail is released right after the callback returns, so a receiver that keeps
            // it must hold its own reference.
            cancel();
        }
    }

    public TabMenuLoadCallback(final TabMenu _menu, final TabInterface tab) {
        super();
        this.menu = _menu;
        this.loading = true;
        this.cancelled = false;
        this.timestamp = 0;
        this.tab = tab;
        // Loading starts here, so onBitmapReady may run before setCallback.
        tab.runWhenReady(this, LoadState.None);
    }

    public void cancel() {
        assert !cancelled;
        cancelled = true;

        if (thumbnail != null)
            thumbnail.release();
        thumbnail = null;

        if (this == TabMenu.getTabPreview(menu))
            TabMenu.setTabPreview(menu, null);
    }
}
