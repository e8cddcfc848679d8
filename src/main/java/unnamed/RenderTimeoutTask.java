/*
 * Fires seven seconds after a load or blank-page request. A stuck about:blank clears blankPending
 * and restarts the queue; any other stuck load fails the current item.
 */
package unnamed;

class RenderTimeoutTask implements Runnable
{
    final ArticleRenderer owner;

    RenderTimeoutTask(final ArticleRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppLog.error("NewsFlow", "News article render timeout");
        if (this.owner.blankPending) {
            this.owner.blankPending = false;
            if (this.owner.currentItem == null) {
                this.owner.loadNextRequest();
            }
        }
        else {
            this.owner.fail();
        }
    }
}
