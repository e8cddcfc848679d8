/*
 * Starts loading the current item's page. It asks the item's session for a page sized in page
 * units (target pixels divided by scale, rounded up), appends a page fragment for pages after the
 * first, loads the URL and arms the timeout.
 */
package unnamed;

class PageLoadTask implements Runnable
{
    final ArticleRenderer owner;

    PageLoadTask(final ArticleRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Relies on loadNextRequest having set currentItem before posting this task; a missing
        // session fails the render.
        final NativeSession2 openSession = DiscoverSdk.findSession(this.owner.currentItem.getText());
        if (openSession == null) {
            this.owner.fail();
            return;
        }
        // At scale 2.0 a target of 721x1280 becomes getRange(361, 640).
        this.owner.pageUrl = openSession.getRange((int)Math.ceil(this.owner.targetWidth / this.owner.scale), (int)Math.ceil(this.owner.targetHeight / this.owner.scale));
        openSession.close();
        if (this.owner.pageUrl == null) {
            this.owner.fail();
            return;
        }
        if (this.owner.currentItem.getHeight() > 0) {
            final ArticleRenderer owner = this.owner;
            // A page index h above 0 loads fragment #page-(h+1).
            owner.pageUrl += "#page-" + (this.owner.currentItem.getHeight() + 1);
        }
        this.owner.webView.loadUrl(this.owner.pageUrl);
        if (!DiscoverPage.nextButtonEnabled || !ArticleRenderer.debugEnabled) {
            this.owner.webView.postDelayed(this.owner.timeoutRunnable, 7000L);
        }
    }
}
