/*
 * One queue entry: a page to bind and capture, and the callback that receives the capture.
 */
package unnamed;

class PendingTransition
{
    public final PageBase page;
    public final PageLoadCallback callback;

    PendingTransition(PageBase page, PageLoadCallback bitmapCallback)
    {
        this.page = page;
        this.callback = bitmapCallback;
    }
}
