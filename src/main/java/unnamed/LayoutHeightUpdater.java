package unnamed;

import android.view.View;
import android.view.ViewGroup;

/* package-private */
final class LayoutHeightUpdater implements AnimatorListener {
	final ViewGroup.LayoutParams layoutParams;
	final View view;

	LayoutHeightUpdater(
			final ViewGroup.LayoutParams layoutParams, final View view) {
		this.layoutParams = layoutParams;
		this.view = view;
	}

	/**
	 * Expects the Integer height from the value. Passing the params back makes the view lay out
	 * again at that height.
	 */
	@Override
	public void applyValue(final CollectionUtils value) {
		layoutParams.height = (Integer) value.getValue();
		view.setLayoutParams(layoutParams);
	}

}
