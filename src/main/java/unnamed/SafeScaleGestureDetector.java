/*
 * ScaleGestureDetector that, below API 14, returns false for single-pointer events without passing
 * them on unless a scale gesture is already in progress. From API 14 on, every event goes straight
 * to the framework detector.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class SafeScaleGestureDetector extends ScaleGestureDetector {
    public SafeScaleGestureDetector(Context context, ScaleGestureDetector.OnScaleGestureListener listener) {
        super(context, listener);
    }

    @Override // android.view.ScaleGestureDetector
    public boolean onTouchEvent(MotionEvent event) {
        if (Build.VERSION.SDK_INT < 14 && event.getPointerCount() <= 1 && !isInProgress()) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
