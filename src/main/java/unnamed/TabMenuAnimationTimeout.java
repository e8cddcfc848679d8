/*
 * Delayed runnable that fires the tab menu animator's timeout path.
 */
package unnamed;

import com.opera.android.TabMenu;

class TabMenuAnimationTimeout implements Runnable {
    final TabMenu menu;
    final TabMenuAnimator animator;
    public void run() {
        animator.onTimeout();
    }

    TabMenuAnimationTimeout(final TabMenuAnimator _animator, final TabMenu _menu) {
        super();
        this.animator = _animator;
        this.menu = _menu;
    }
}
