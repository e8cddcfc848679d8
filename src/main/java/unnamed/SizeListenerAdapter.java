/*
 * No-op implementations of every SizeListener event. A subclass overrides only the events it
 * needs, and the class must be subclassed before use.
 */
package unnamed;

import com.nineoldandroids.animation.Animator;

public abstract class SizeListenerAdapter implements SizeListener {
	@Override
	public void onShowing(final Animator animator, final int height) {
	}

	@Override
	public void onHeightChanged(final Animator animator, final int height) {
	}

	@Override
	public void onHiding(final Animator animator, final int height) {
	}

	@Override
	public void onHidden(final Animator animator, final int height) {
	}
}
