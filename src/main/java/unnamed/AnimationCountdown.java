/*
 * Shared completion callback for one animator run. Each finished view animation decrements the
 * pending count, and when the count reaches zero or below, the listener receives the animator's
 * items.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

class AnimationCountdown implements Runnable {

    final BookmarkAnimator animator;
    final AtomicInteger pending;
    final AnimationsEndListener listener;

    AnimationCountdown(BookmarkAnimator animator, AtomicInteger pending,
        AnimationsEndListener listener) {
        this.animator = animator;
        this.pending = pending;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (pending.decrementAndGet() <= 0 && listener != null) {
            listener.onAnimationsEnd(animator.items);
        }
    }
}
