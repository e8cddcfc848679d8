package unnamed;

import android.view.View;

/**
 * Captures one page, then starts the next or restores the view when the queue is empty.
 */
class PagerTransitionRunnable implements Runnable
{
    final PageTransitionQueue owner;
    final PendingTransition entry;

    PagerTransitionRunnable(PageTransitionQueue owner, PendingTransition pendingTransition)
    {
        this.owner = owner;
        this.entry = pendingTransition;
    }

    @Override
    public void run()
    {
        // Capture happens before dequeue, so the head stays queued meanwhile.
        View pageView = this.owner.createPageView(entry.page.getView());
        BitmapUtils.captureViewTo(pageView, entry.callback);

        /*
         * Run next transition, if any.
         */
        if (!owner.advanceQueue()) {
            /*
             * Done! Restore view.
             */
            if (owner.currentPage != null) {
                // Rebinds the saved page after the transitions. It is shown only if activate
                // arrived during the run.
                owner.currentPage.bindPage();
                if (owner.pendingSwitch) {
                    owner.currentPage.showPage();
                    owner.pendingSwitch = false;
                }
                owner.currentPage = null;
            }

            // Restores GONE only if nothing made the view visible meanwhile.
            if (owner.viewHidden) {
                if (owner.view.getVisibility() == View.INVISIBLE) {
                    owner.view.setVisibility(View.GONE);
                }
                owner.viewHidden = false;
            }
        }
    }

}
