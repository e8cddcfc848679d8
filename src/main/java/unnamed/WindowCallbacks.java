/*
 * Hooks for a window host: notices of show and hide, posting a Runnable, and attaching a view.
 */
package unnamed;

import android.view.View;

public interface WindowCallbacks {
	public abstract void onShow();

	public abstract void onHide();

	public abstract void postTask(Runnable runnable);

	public abstract void attachView(View view);
}
