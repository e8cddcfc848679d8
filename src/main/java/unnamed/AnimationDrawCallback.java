/*
 * Hook that draws one frame from an Animation's current Transformation.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.animation.Transformation;

public interface AnimationDrawCallback {
	void onDrawFrame(Canvas canvas, Transformation transformation);
}
