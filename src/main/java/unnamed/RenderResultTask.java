/*
 * Carries one bridge report to the UI thread and forwards it only when it still matches the item
 * being rendered. A report is dropped when its article id differs from the current item's text or
 * its page index differs from the item's getHeight.
 */
package unnamed;

class RenderResultTask implements Runnable
{
    final ArticleRenderer owner;
    private final String articleId;
    private final int pageIndex;
    /**
     * Forwarded as the renderer's pendingPage.
     */
    private final int viewHeight;
    private final DiscoverButtonLabel label;

    RenderResultTask(final ArticleRenderer owner, final String articleId, final int pageIndex, final int viewHeight, final DiscoverButtonLabel label) {
        this.owner = owner;
        this.articleId = articleId;
        this.pageIndex = pageIndex;
        this.viewHeight = viewHeight;
        this.label = label;
    }

    @Override
    public void run() {
        if (this.owner.currentItem != null && this.articleId.equals(this.owner.currentItem.getText()) && this.owner.currentItem.getHeight() == this.pageIndex) {
            this.owner.onPageReported(this.pageIndex, this.viewHeight, this.label);
        }
    }
}
