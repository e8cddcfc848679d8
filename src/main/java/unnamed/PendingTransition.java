package unnamed;

/**
 * A page to capture and the callback that receives its bitmap.
 */
class PendingTransition
{
    public final PageBase page;
    public final BitmapCallback callback;

    PendingTransition(PageBase page, BitmapCallback bitmapCallback)
    {
        this.page = page;
        this.callback = bitmapCallback;
    }
}
