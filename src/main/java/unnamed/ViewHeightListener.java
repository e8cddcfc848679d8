package unnamed;

import android.view.View;
import android.view.ViewGroup;
import com.nineoldandroids.animation.Animator;

/**
 * Applies each reported height to a view's layout params and ignores the other size events.
 */
public class ViewHeightListener extends SizeListenerAdapter {
	private final View view;

	public ViewHeightListener(final View view) {
		this.view = view;
	}

	@Override
	public void onHeightChanged(Animator animator, int height) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.height = height;
		// Reassigning the params triggers a re-layout with the new height.
		view.setLayoutParams(layoutParams);
	}
}
