/*
 * Builds scale-and-fade animators that show or hide a view around one of its corners. The enter
 * and exit methods fix the scales, the target alpha, the two configured durations and the
 * interpolators. createAnimator turns the corner into a fractional pivot, and createScaleAnimator
 * combines three simultaneous ObjectAnimators into an AnimatorSet. Any animator already recorded
 * on the view is cancelled first, the pivot is applied (deferred until layout if needed), and a
 * HardwareLayerListener is attached. The caller must start the returned animator.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.Interpolator;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class ActivityTransitions {
	private static int getDefaultDuration(Resources res) {
		return res.getInteger(R.integer.config_activityDefaultDur);
	}

	private static int getShortDuration(Resources res) {
		return res.getInteger(R.integer.config_activityShortDur);
	}

	/**
	 * Grows the view from 0.9 to full size over the default duration while alpha reaches 1 over
	 * the short duration; the view stays visible at the end.
	 */
	public static Animator createEnterAnimator(final View view, final TransitionPosition pos) {
		Resources res = view.getResources();
		int defaultDur = getDefaultDuration(res);
		int shortDur = getShortDuration(res);

		return createAnimator(view, pos, 0.9f, 1f, defaultDur, Interpolators.decelerateSlow,
				1.0f, shortDur, Interpolators.decelerateFast, false);
	}

	/**
	 * Shrinks the view from 1 to 0.9 and fades alpha to 0; hideOnEnd makes the listener set the
	 * view GONE and restore alpha once the set ends.
	 */
	public static Animator createExitAnimator(final View view, final TransitionPosition pos) {
		Resources res = view.getResources();
		int defaultDur = getDefaultDuration(res);
		int shortDur = getShortDuration(res);

		return createAnimator(view, pos, 1f, 0.9f, defaultDur, Interpolators.decelerateSlow,
				0.0f, shortDur, Interpolators.decelerateFast, true);
	}

	/**
	 * Scratch point shared by every call: setPivot overwrites it and createAnimator reads x and y
	 * immediately afterwards.
	 */
	private static final PointF tempPoint = new PointF();

	/**
	 * The pivot is a fraction of the view size: BottomRight gives (1, 1), which on a 300 by 150
	 * view becomes a pivot of (300, 150) once applied.
	 */
	public static Animator createAnimator(final View view,
	                                      final TransitionPosition pos,
	                                      float fromScale, float toScale, int scaleDur,
	                                      Interpolator scaleInt, float targetAlpha,
	                                      int alphaDur, Interpolator alphaInt, boolean hideOnEnd) {
		setPivot(pos, tempPoint);
		return createScaleAnimator(view, tempPoint.x, tempPoint.y, fromScale, toScale, scaleDur,
				scaleInt, targetAlpha, alphaDur, alphaInt, hideOnEnd);
	}

	public static Animator createScaleAnimator(final View view, final float pivotX, final float pivotY,
	                                           float startScale, float endScale,
	                                           int scaleDur, Interpolator scaleInt,
	                                           float targetAlpha, int alphaDur, Interpolator alphaInt,
	                                           boolean hideOnEnd) {
		// Stops the animator recorded on the view before the new ones are built, so an earlier set
		// is not left running alongside this one.
		ViewAnimatorListener.cancelAnimator(view);

		ObjectAnimator scaleXAnim =
				ObjectAnimator.ofFloat(view, "scaleX", new float[]{ViewAnimationUtils.scaleXFrom(view, startScale), endScale});
		scaleXAnim.setDuration((long) scaleDur);
		scaleXAnim.setInterpolator(scaleInt);
		ObjectAnimator scaleYAnim =
				ObjectAnimator.ofFloat(view, "scaleY", new float[]{ViewAnimationUtils.scaleYFrom(view, startScale), endScale});
		scaleYAnim.setDuration((long) scaleDur);
		scaleYAnim.setInterpolator(scaleInt);
		ObjectAnimator alphaAnim =
				ObjectAnimator.ofFloat(view, "alpha", new float[]{ViewAnimationUtils.alphaFrom(view), targetAlpha});
		alphaAnim.setDuration((long) alphaDur);
		alphaAnim.setInterpolator(alphaInt);
		// Chaining play().with().with() runs all three together, so the set lasts as long as the
		// longer of the scale and alpha durations.
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet
				.play(scaleXAnim)
				.with(scaleYAnim)
				.with(alphaAnim);
		//Set starting pivot
		applyPivot(view, pivotX, pivotY);
		// The listener registers itself on the set. It moves the view to a hardware layer while
		// running and, when hideOnEnd is set, hides the view at the end.
		HardwareLayerListener.startHardwareLayer(animatorSet, view,
				hideOnEnd);

		return animatorSet;
	}

	/**
	 * Maps a corner to 0 or 1 on each axis, where x = 1 is the right edge and y = 1 is the bottom
	 * edge.
	 */
	private static void setPivot(final TransitionPosition aPivotToSet,
	                             PointF target) {
		switch (aPivotToSet) {
			case TopLeft:
				target.set(0f, 0f);
				break;
			case TopRight:
				target.set(1f, 0f);
				break;
			case BottomLeft:
				target.set(0f, 1f);
				break;
			case BottomRight:
				target.set(1f, 1f);
				break;
			default:
				assert false : "unsupported position";
				break;
		}
	}

	private static void applyPivot(final View view, final float pivotX, final float pivotY) {
		PivotPreDrawListener.applyPivotWhenLaidOut(view, pivotX, pivotY);
	}
}
