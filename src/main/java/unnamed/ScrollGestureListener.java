/*
 * Turns touch gestures into scrolling of a HistoryAdapterView. Drags set scrollY directly within
 * bounds, and flings start a Scroller that is advanced by the view, which is posted as a Runnable.
 * Clicks are re-enabled on every touch down and disabled once a drag starts, so a drag does not
 * end as a click.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.opera.android.history.HistoryAdapterView;

public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

	final HistoryAdapterView view;
	
	public ScrollGestureListener(HistoryAdapterView view) {
		this.view = view;
	}
	
	
	@Override
	public boolean onDown(MotionEvent e) {
		HistoryAdapterView.setClicksDisabled(view, false);
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (velocityY == 0.0f) {
			return false;
		}
		// A new fling replaces any running one and cancels the view's pending step.
		if (HistoryAdapterView.getScrollerOf(view) != null) {
			HistoryAdapterView.getScrollerOf(view).abortAnimation();
			view.removeCallbacks(view);
			HistoryAdapterView.setScroller(view, (Scroller) null);
		}
		// While the view is updating, flings and drags are ignored.
		if (view.isUpdating()) {
			return false;
		}
		HistoryAdapterView.setScroller(view, new Scroller(view.getContext()));
		int range = HistoryAdapterView.getScrollableHeightOf(view);
		// With nothing to scroll, the new Scroller is left unused.
		if (range <= 0) {
			return false;
		}
		int y = view.getScrollY();
		// Velocity is negated because scrollY grows opposite to the finger's motion; the bounds
		// let the fling run 10000 pixels past either end.
		HistoryAdapterView.getScrollerOf(view).fling(0, y, 0, (int) (-velocityY), 0, 0, -10000, range + 10000);
		view.post(view);
		
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (view.isUpdating()) {
			return false;
		}
		
		HistoryAdapterView.setClicksDisabled(view, true);
		
		int y = view.getScrollY() + (int) distanceY;
		// Example: scrollY 100 plus distance 50 with a scrollable height of 120 clamps to 120.
		y = Math.max(0, Math.min(y, HistoryAdapterView.getScrollableHeightOf(view)));
		HistoryAdapterView.setScrollYOf(view, y);
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
