/*
 * Posted after a resize to redraw the WebView and relayout both it and its parent.
 */
package unnamed;

class InvalidateTask implements Runnable
{
    final ArticleRenderer owner;

    InvalidateTask(final ArticleRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.webView.invalidate();
        this.owner.webView.requestLayout();
        this.owner.webView.getParent().requestLayout();
    }
}
