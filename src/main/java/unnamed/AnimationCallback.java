/*
 * Receives ItemMoveAnimator's per-frame progress values and its completion signal.
 */
package unnamed;

public interface AnimationCallback {
	void onAnimationComplete();

	void onAnimationUpdate(float value);
}
