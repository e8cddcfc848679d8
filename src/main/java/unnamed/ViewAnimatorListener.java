/*
 * Tracks one running animator per view and runs start and end hooks around it. The animator is
 * stored weakly in the view's tag under R.id.view_animator_key. Constructing a listener cancels
 * the view's current animator and then adds the listener to the new one. On start, the tag is set
 * and onStartView runs. On end, onEndView runs, the view may be hidden, and the tag is cleared.
 * Subclasses supply the hooks.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

public class ViewAnimatorListener extends AnimatorListenerAdapter {
	private final WeakReference viewRef;
	private final boolean hideOnEnd;

	public static void cancelAnimator(final View view) {
		Animator oldAnimator = getAnimator(view);
		if (oldAnimator != null) {
			oldAnimator.cancel();
			// The check relies on cancel running onAnimationEnd, which clears the tag.
			assert getAnimator(view) == null;
		}
	}

	protected static Animator getAnimator(final View view) {
		WeakReference animatorRef =
				(WeakReference) view.getTag(R.id.view_animator_key);
		return animatorRef == null ? null : (Animator) animatorRef.get();
	}

	protected static void setAnimator(final View view, final Animator aAnimator) {
		// A weak reference keeps the tag from holding a finished animator in memory.
		WeakReference animatorRef = new WeakReference( aAnimator );
		view.setTag(R.id.view_animator_key, animatorRef);
	}

	protected ViewAnimatorListener(
			final Animator animator, final View view, final boolean hideOnEnd) {
		// Cancelling first ends any earlier animator on this view before the new one is
		// registered.
		cancelAnimator(view);
		viewRef = new WeakReference( view );
		this.hideOnEnd = hideOnEnd;
		animator.addListener(this);
	}

	@Override
	public void onAnimationStart(final Animator animator) {
		// If the view has been collected, both callbacks do nothing.
		final View view = (View) viewRef.get();
		if (view != null) {
			setAnimator(view, animator);
			onStartView(view);
		}
	}

	@Override
	public void onAnimationEnd(final Animator animator) {
		final View view = (View) viewRef.get();
		if (view != null) {
			onEndView(view);
			if (hideOnEnd) {
				view.setVisibility(View.GONE);
				// After hiding, alpha is set back to 1 so the view is opaque the next time it is
				// shown.
				ViewHelper.setAlpha(view, 1.0f);
				ViewAnimationUtils.resetAfterHide(view);
			}
			// Clears the tag, so getAnimator returns null once the animation is over.
			setAnimator(view, null);
		}
	}

	protected void onStartView(View view) {
	}

	protected void onEndView(View view) {
	}

}
