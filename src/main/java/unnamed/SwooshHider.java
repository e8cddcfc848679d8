/*
 * Animation listener for the swoosh. On start it clears the menu's pending close unless
 * dismissing. On end it schedules the close when dismissing and posts itself, so run cancels the
 * swoosh. cancel detaches it from the animation and removes any pending post.
 */
package unnamed;

import android.view.animation.Animation;

import com.opera.android.TabMenu;

/**
 * Listens to the swoosh start animation and, when it ends, posts itself to cancel the swoosh,
 * either at once or after 1000 ms when delayed.
 */
public class SwooshHider implements Animation.AnimationListener, Runnable {
    boolean cancelled;

    /**
     * Not final: CoverReadyCallback clears it so the end handler posts without the wait.
     */
    boolean delayed;
    private final boolean dismissing;
    final TabMenu menu;

    public SwooshHider(final TabMenu menu, final TabInterface tab, final Animation anim, final boolean delayed,
                         final boolean dismissing) {
        this.menu = menu;
        this.delayed = delayed;
        this.dismissing = dismissing;
        anim.setAnimationListener(this);
        // Only a delayed hider registers a CoverReadyCallback on the tab.
        if (this.delayed) {
            tab.addListener(new CoverReadyCallback(this, menu, anim));
        }
    }

    public void cancel(final Animation anim) {
        if (anim != null) {
            anim.setAnimationListener(null);
        }
        // Removes an already posted run so it does not fire.
        menu.removeCallbacks(this);
        cancelled = true;
    }

    @Override
    public void run() {
        TabMenu.cancelSwooshFor(menu);
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        if (!dismissing) {
            TabMenu.clearClosePendingFor(menu);
        }
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // The close is scheduled before the cancel post, whether delayed or not.
        if (dismissing) {
            TabMenu.scheduleCloseFor(menu);
        }

        // Posts at once or 1000 ms later. cancel's removeCallbacks drops either post while it is
        // pending.
        if (delayed == false) {
            menu.post(this);
        } else {
            menu.postDelayed(this, 1000);
        }
    }
}
