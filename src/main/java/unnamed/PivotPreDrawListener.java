/*
 * Sets a view's pivot from fractions of its size. If the view has not been laid out yet, this
 * waits for the next pre-draw.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import com.nineoldandroids.view.ViewHelper;

class PivotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private final WeakReference viewRef;
	private final float pivotX;
	private final float pivotY;

	/**
	 * Only a view whose width and height are both 0 is treated as not laid out; a view with one
	 * non-zero dimension gets its pivot immediately.
	 */
	public static void applyPivotWhenLaidOut(final View view, final float pivotX, final float pivotY) {
		// Wait for the view layout
		if (view.getWidth() == 0 && view.getHeight() == 0) {
			PivotPreDrawListener predrawListener =
					new PivotPreDrawListener(view, pivotX, pivotY);
			view.getViewTreeObserver().addOnPreDrawListener(predrawListener);
		} else {
			applyPivot(view, pivotX, pivotY);
		}
	}

	private PivotPreDrawListener(final View view, final float pivotX, final float pivotY) {
		// Held weakly so that a pending listener does not keep a detached view alive.
		this.viewRef = new WeakReference( view );
		this.pivotX = pivotX;
		this.pivotY = pivotY;
	}

	@Override
	public boolean onPreDraw() {
		final View view = (View) viewRef.get();
		// If the view has been collected, there is nothing to apply.
		if (view == null) {
			return false;
		} else {
			applyPivot(view, pivotX, pivotY);
			// Unregisters after the first pass, so the pivot is applied only once.
			view.getViewTreeObserver().removeOnPreDrawListener(this);
			return true;
		}
	}

	private static void applyPivot(final View view, final float pivotX, final float pivotY) {
		// Apply pivot on the view
		ViewHelper.setPivotX(view, (int) (pivotX * view.getWidth()));
		ViewHelper.setPivotY(view, (int) (pivotY * view.getHeight()));
	}

}
