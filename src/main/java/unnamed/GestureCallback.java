/*
 * In GestureHighlight the calls come as startGesture, any number of updateGesture, then commit,
 * and isReady is true only between start and commit.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Shows the feedback of a navigation gesture the engine starts on a region of the page.
 */
public interface GestureCallback {
    void startGesture(String url, boolean isCurrentTab, boolean useScaledPositions, boolean useScaledSizes, Paint paint, boolean renderGesture);

    void updateGesture(int x, int y, int width, int height, int[] pixels);

    boolean isReady();

    void commit(GestureAction action);
}
