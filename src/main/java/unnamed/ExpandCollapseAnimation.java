/*
 * Animates a view inside a linear layout open or shut by moving its bottom margin between minus
 * its height and zero. The constructor reads whether the target is GONE to choose the direction: a
 * hidden view expands from -h to 0, and a shown one collapses from 0 to -h and is set GONE when
 * the animation ends. On each frame applyTransformation interpolates the margin and, while
 * expanding, scrolls the list so the anchor's bottom stays in view. clearMargin stops such an
 * animation and puts the margin back to zero.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.ListView;

public class ExpandCollapseAnimation extends Animation {

    private final int endMargin;
    private final int startMargin;
    private final ListView listView;
    private final View anchorView;
    private final View targetView;
    private final LinearLayout.LayoutParams params;
    private boolean wasHidden = false;

    public ExpandCollapseAnimation(ListView listView, View anchorView, View targetView, int duration) {
        this.listView = listView;
        this.anchorView = anchorView;
        this.targetView = targetView;
        wasHidden = targetView.getVisibility() == View.GONE;

        setDuration(duration);

        // Made visible in both directions so the view is drawn while animating; the direction has
        // already been captured in wasHidden.
        targetView.setVisibility(View.VISIBLE);

        params = (LinearLayout.LayoutParams) targetView.getLayoutParams();
        int h = targetView.getHeight();
        if (h == 0) {
            // The view has yet to be laid out. If the height is small
            // enough margin animation will happen in the first few milliseconds
            // of the visible animation
            targetView.measure(10000, 10000);
            h = targetView.getMeasuredHeight();
        }
        
        // Example: a hidden view of height 120 animates its margin from -120 to 0, and a shown one
        // from 0 to -120.
        startMargin = wasHidden ? -h : 0;
        endMargin = wasHidden ? 0 : -h;

        // Applies the start margin at once, so a hidden view that was just made visible is pulled
        // back to -h before the first frame.
        applyMargin(0);
    }
    
    public static void clearMargin(View view) {
        Animation a = view.getAnimation();
        if (a != null) {
            // Only animations of this class are expected here; the animation is cleared first so
            // that a running frame cannot set a negative margin again after the reset.
            assert a instanceof ExpandCollapseAnimation;
            view.clearAnimation();
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Leaves the params untouched when the margin is already zero, which avoids a needless
        // layout pass.
        if (params.bottomMargin != 0) {
            params.bottomMargin = 0;
            view.setLayoutParams(params);
        }
    }

    private void applyMargin(float percentTransition) {
        // Linear interpolation: with start -120, end 0 and percent 0.25, the margin is -120 +
        // (int)(0.25 * 120) = -90.
        int margin = startMargin + (int) (percentTransition * (endMargin - startMargin));
        // Skips the layout request and the scrolling when the margin has not changed since the
        // last frame.
        if (params.bottomMargin != margin) {
            params.bottomMargin = margin;
            targetView.requestLayout();

            if (wasHidden) {
                // scroll as we're expanding so that the bottom of the
                // anchor view stays inside the list view

                int deltaHeight = anchorView.getBottom() - listView.getScrollY()
                        - listView.getHeight();
                // Scrolls only when the anchor's bottom lies below the list's visible area;
                // deltaHeight is the number of pixels it overhangs.
                if (deltaHeight > 0) {
                    listView.smoothScrollBy(deltaHeight, 0);
                }
            }
        }
    }

    @Override
    protected void applyTransformation(float percentTransition, Transformation t) {
        super.applyTransformation(percentTransition, t);
        applyMargin(percentTransition);
        // A collapse ends by hiding the view with GONE; the margin stays at -h until clearMargin
        // resets it.
        if (percentTransition == 1.0f && !wasHidden) {
            targetView.setVisibility(View.GONE);
        }
    }

}
