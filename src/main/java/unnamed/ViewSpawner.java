package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Spawner backed by a view: each call returns that view's current on-screen bounds, so the bubble
 * follows the view when it moves.
 */
class ViewSpawner implements SpawnerRectProvider {

    final BubbleLayout bubble;

    final View spawnerView;

    ViewSpawner(BubbleLayout bubble, View view) {
        this.bubble = bubble;
        this.spawnerView = view;
    }

    @Override
    public Rect getRect() {
        return BubbleLayout.getScreenRect(spawnerView);
    }
}
