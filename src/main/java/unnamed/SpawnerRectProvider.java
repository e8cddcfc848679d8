package unnamed;

import android.graphics.Rect;

/**
 * Supplies the screen rectangle a bubble is positioned against; BubbleLayout calls it on every
 * global layout.
 */
public interface SpawnerRectProvider {

    Rect getRect();
}
