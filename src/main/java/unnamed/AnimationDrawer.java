/*
 * Drives a view-animation Animation frame by frame from inside a view's own drawing. start
 * invalidates the view to request the first draw. drawFrame must then be called from that view's
 * draw with its canvas until it returns false.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class AnimationDrawer {
	private final Animation animation;
	private final Transformation transformation = new Transformation();
	private final View view;
	private final AnimationDrawCallback callback;

	private AnimationDrawer(View view, Animation animation,
	                        AnimationDrawCallback callback) {
		this.animation = animation;
		this.view = view;
		this.callback = callback;
	}

	public static AnimationDrawer start(View view, Animation animation,
	                                    AnimationDrawCallback callback) {
		AnimationDrawer animDrawer = new AnimationDrawer(view, animation, callback);
		view.invalidate();
		return animDrawer;
	}

	public boolean drawFrame(Canvas canvas) {
		// Sampling at the view's drawing time keeps the animation in step with the frame being
		// drawn.
		final long time = view.getDrawingTime();
		final boolean rv = animation.getTransformation(time, transformation);
		if (rv) {
			callback.onDrawFrame(canvas, transformation);
			// Requests another draw, so the next frame is produced without any timer.
			view.invalidate();
		} else {
			// Once the animation has finished, the transformation is reset and no further draw is
			// requested.
			transformation.clear();
		}
		return rv;
	}
}
