/*
 * Global-layout callback that keeps a bubble's spawner rect current while it has a spawner. It
 * unregisters itself on the first layout after removeBubble clears the spawner.
 */
package unnamed;

import android.view.ViewTreeObserver;

class BubbleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BubbleLayout bubble;

    BubbleLayoutListener(BubbleLayout bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onGlobalLayout() {
        if (bubble.spawner == null) {
            bubble.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            bubble.updateSpawnerRect();
        }
    }
}
