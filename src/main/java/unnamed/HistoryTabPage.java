/*
 * Presents the history list as a start page item, inflating a HistoryView and handing it to one
 * controller built with delayed show and a clear button; detaching the view releases the
 * controller's registrations, and activation toggles the list's visibility.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.history.HistoryView;

public class HistoryTabPage extends StartPageItem {
	private final HistoryViewController controller = HistoryViewController
			.create().withDelayedShow().withClearButton();

	@Override
	public String getTitle(final Context context) {
		return context.getResources().getString(ResourceIds2.history_heading);
	}

	@Override
	public View createView(final LayoutInflater inflater,
			final ViewGroup container) {
		final HistoryView view = (HistoryView) inflater.inflate(
				LayoutIds.history_view, container, false);
		controller.attach(view, container.getContext());

		return view;
	}

	@Override
	public void onViewAttached(final View view) {
		// do nothing
	}

	@Override
	public void onViewDetached(final View view) {
		controller.detach();
	}

	@Override
	public void setActive(final boolean b
	) {
		controller.setShown(b);
	}
}
