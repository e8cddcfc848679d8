/*
 * Starts a tab menu billboard animation when a thumbnail arrives or 250 ms pass, whichever comes
 * first. The constructor posts the timeout. onThumbnail removes it and starts with the delivered
 * thumbnail. The timeout, or a null thumbnail, uses the tab's current billboard with the animation
 * skipped. cancel removes the timeout and blocks both paths.
 */
package unnamed;

import android.view.animation.Animation;

import com.opera.android.TabMenu;

public class TabMenuAnimator implements ThumbnailCallback {
    private final boolean animate;
    private final Animation animation;
    private final TabInterface tab;
    private final Runnable timeout;
    /**
     * cancelled stops any further start. started limits animateBillboard to a single call, even
     * when both paths fire.
     */
    private boolean cancelled, started;

    public TabMenuAnimator(
        final TabMenu menu,
        final TabInterface tab,
        final boolean animate,
        final Animation animation
    ) {
        super();
        this.menu = menu;
        this.animation = animation;
        this.animate = animate;
        this.tab = tab;
        timeout = new TabMenuAnimationTimeout(this, menu);
        menu.postDelayed(timeout, 250);
    }

    final void onTimeout() {
        final BillboardBitmap thumbnail = TabMenu.getTabBillboard(menu, tab);
        startAnimation(thumbnail, true);
        // The billboard fetched by the timeout path is released here. A thumbnail delivered to
        // onThumbnail is not released by this class.
        if (thumbnail != null)
            thumbnail.release();
    }

    @Override
    public void onThumbnail(final BillboardBitmap thumbnail) {
        if (!cancelled) {
            menu.removeCallbacks(timeout);
            if (thumbnail == null)
                onTimeout();
            else
                startAnimation(thumbnail, false);
        }
    }

    final TabMenu menu;

    private void startAnimation(final BillboardBitmap thumbnail, final boolean skipAnim) {
        if (!cancelled) {
            // When animate is set, the menu's billboard is replaced and refreshed on every call
            // that is not cancelled, even after the animation has started.
            if (animate) {
                assert TabMenu.getCurrentTab(menu) != null;
                TabMenu.setBillboardFor(menu, thumbnail);
                TabMenu.refreshBillboard(menu);
            }

            if (!started) {
                started = true;
                TabMenu.animateBillboard(menu, tab, animation, thumbnail, animate, skipAnim);
            }
        }
    }

    public void cancel() {
        menu.removeCallbacks(timeout);
        cancelled = true;
    }

}
