/*
 * Puts a view on a hardware layer for as long as an animator runs, then restores the layer type it
 * had before. Construction goes through ViewAnimatorListener, which cancels the view's current
 * animator and adds this object to the animator as a listener.
 */
package unnamed;

import android.view.View;
import android.support.v4.view.ViewCompat;
import com.nineoldandroids.animation.Animator;

public class HardwareLayerListener extends ViewAnimatorListener {
	/**
	 * Layer type recorded by onStartView; it is -1 until then.
	 */
	private int savedLayerType = -1;

	private HardwareLayerListener(
			final Animator animator, final View view, final boolean hideOnEnd) {
		super(animator, view, hideOnEnd);
	}

	/**
	 * Same as the three-argument form, with the view kept visible at the end.
	 */
	public static void startHardwareLayer(
			final Animator animator, final View view) {
		startHardwareLayer(animator, view, false);
	}

	public static void startHardwareLayer(
			final Animator animator, final View view, final boolean hideOnEnd) {
		// The instance is not stored here; the animator keeps it as a listener.
		new HardwareLayerListener(animator, view, hideOnEnd);
	}

	/**
	 * Saves the value from ViewCompat.getLayerType, then switches to LAYER_TYPE_HARDWARE. onEndView passes
	 * the saved value back.
	 */
	@Override
	protected void onStartView(View view) {
		savedLayerType = ViewCompat.getLayerType(view);
		ViewCompat.setLayerType(view, View.LAYER_TYPE_HARDWARE, null);
	}

	@Override
	protected void onEndView(View view) {
		ViewCompat.setLayerType(view, savedLayerType, null);
	}
}
