/*
 * Frame layout that reports itself GONE while an enclosing StartPageViewPager is in a layout pass,
 * and its normal visibility otherwise. It finds that pager by walking up its parents when attached
 * to a window and clears the reference when detached.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.opera.android.startpage.StartPageViewPager;

public class StartPageOverlayView extends FrameLayout {
    private StartPageViewPager viewPager;

    public StartPageOverlayView(Context context) {
        super(context);
    }

    public StartPageOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartPageOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Walks the ancestors from the direct parent upward and returns the nearest
     * StartPageViewPager, or null if none encloses this view.
     */
    private StartPageViewPager getViewPager() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof StartPageViewPager)
                return (StartPageViewPager)parent;
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cached at attach time; while detached the field is null, so getVisibility falls back to
        // the superclass value.
        viewPager = getViewPager();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewPager = null;
    }

    @Override
    public int getVisibility() {
        // Only while the pager is inside a layout pass does the view report GONE; the visibility
        // actually set on the view stays untouched.
        if (viewPager != null && viewPager.isInLayout())
            return GONE;
        else
            return super.getVisibility();
    }
}
