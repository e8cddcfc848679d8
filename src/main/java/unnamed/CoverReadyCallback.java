/*
 * Handles completion of a cover step for a SwooshHider. It either clears the owner's delayed flag
 * or passes the owner's menu to TabMenu.cancelSwooshFor.
 */
package unnamed;

import android.view.animation.Animation;

import com.opera.android.TabMenu;

class CoverReadyCallback implements CompletionHandler {
    final SwooshHider owner;
    final TabMenu menu;
    final Animation animation;

    CoverReadyCallback(final SwooshHider owner, final TabMenu menu, final Animation animation) {
        this.owner = owner;
        this.menu = menu;
        this.animation = animation;
    }

    @Override
    public void onComplete() {
        // The delay is cleared when the owner was cancelled or its animation is still running;
        // cancelSwooshFor runs only for an ended, uncancelled animation.
        if (owner.cancelled != false || !animation.hasEnded()) {
            owner.delayed = false;
        } else {
            TabMenu.cancelSwooshFor(owner.menu);
        }
    }
}
