/*
 * Receives height-animation events, each carrying the animator and a height.
 */
package unnamed;

import com.nineoldandroids.animation.Animator;

public interface SizeListener {
	void onHeightChanged(Animator animator, int height);

	void onShowing(Animator animator, int targetHeight);

	void onHiding(Animator animator, int targetHeight);

	void onHidden(Animator animator, int targetHeight);
}
