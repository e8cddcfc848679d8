/*
 * Vertical settings group that gives every non-separator child the height of the tallest one and
 * sets the hosting window's width from an anchor view. attach stores the window, anchor and
 * offset, runs the layout listener once and registers it on the anchor's tree observer. The static
 * helpers let that listener reach updateWindowWidth and the anchor. updateWindowWidth starts from
 * the anchor width minus the offset and, unless the display is landscape, widens the window so
 * each description text fits within three lines.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DisplayInfo;
import unnamed.LayoutListener;
import unnamed.LayoutListenerRemover;
import unnamed.ResourceIds;
import unnamed.ViewUtils;

public class IconedSettingsGroupContainer extends LinearLayout {
    private final int emptyIndex = -1;
    private View anchorView;
    private Window window;
    private int offset;

    /**
     * Static entry point used to trigger a width update from outside the instance.
     */
    public static void refreshWidth(IconedSettingsGroupContainer container) {
        container.updateWindowWidth();
    }

    public static View getAnchorView(IconedSettingsGroupContainer container) {
        return container.anchorView;
    }

    public IconedSettingsGroupContainer(Context context) {
        super(context);
    }

    public IconedSettingsGroupContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconedSettingsGroupContainer(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthspec, int heightspec) {
        super.onMeasure(widthspec, heightspec);

        // Starts as the superclass's measured height and ends as the space left after subtracting
        // every visible child, which may be negative.
        int availableHeight = getMeasuredHeight();
        int maxChildHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            int childHeight = child.getMeasuredHeight();
            if (!isSeparator(child)) {
                maxChildHeight = Math.max(maxChildHeight, childHeight);
            }
            availableHeight -= childHeight;
        }
        int maxChildHeightSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);

        // Example: a measured height of 200 with children 40, 50 and a separator 2 high leaves
        // 108; both items are remeasured at 50, so the new height is 50+50+2+108 = 210.
        int height = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            if (!isSeparator(child)) {
                int childWidthSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(),
                        MeasureSpec.EXACTLY);
                // Children keep their measured width and only their height is forced to the
                // tallest item's; separators keep their own height.
                child.measure(childWidthSpec, maxChildHeightSpec);
            }

            height += child.getMeasuredHeight();
        }

        height += availableHeight;
        int width = getMeasuredWidth();
        setMeasuredDimension(width, height);
    }

    public Runnable attach(Window window, View anchor, int anchorOffset) {
        // attach may be called only once per instance.
        assert this.window == null;
        this.window = window;
        this.anchorView = anchor;
        this.offset = anchorOffset;

        ViewTreeObserver.OnGlobalLayoutListener listener = new LayoutListener(this);
        ViewTreeObserver o = anchorView.getViewTreeObserver();
        assert o.isAlive();
        // Runs immediately so the window width is set before the next layout, then again on every
        // later global layout of the anchor's tree.
        listener.onGlobalLayout();
        o.addOnGlobalLayoutListener(listener);
        return new LayoutListenerRemover(this, listener);
    }

    private void updateWindowWidth() {
        // Baseline width; the window is only ever widened from this value, never narrowed below
        // it.
        int maxWidth = anchorView.getMeasuredWidth() - offset;
        int extraWidth = -1;
        
        if (!isWidthLocked()) {
            int descriptionWidthRequired = 0;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }

                if (isSeparator(child)) {
                    continue;
                }

                TextView descriptionView = (TextView) child.findViewById(ResourceIds.description);
                if (descriptionView == null) {
                    continue;
                }

                // Space in the window not taken by descriptions, computed once from the first
                // description found: decor width minus that description's width.
                if (extraWidth < 0) {
                    extraWidth = window.getDecorView().getMeasuredWidth()
                            - descriptionView.getMeasuredWidth();
                    assert extraWidth >= 0;
                }

                // Width the description needs to fit in three lines within the remaining space;
                // the widest requirement across children wins.
                int childWidthRequired = ViewUtils.findWidthForLines(descriptionView, 3,
                        maxWidth - extraWidth);
                descriptionWidthRequired = Math.max(descriptionWidthRequired, childWidthRequired);
            }

            // Example: anchor 400 and offset 40 give 360; a decor of 360 minus a description of
            // 300 gives 60 extra; a requirement of 330 totals 390, so the window becomes 390 wide.
            if (extraWidth >= 0) {
                int totalWidthRequired = extraWidth + descriptionWidthRequired;
                if (totalWidthRequired > maxWidth) {
                    maxWidth = totalWidthRequired;
                }
            }
        }

        WindowManager.LayoutParams params = window.getAttributes();
        // Window attributes are written only when the width actually changes, which avoids
        // redundant window updates.
        if (params.width != maxWidth) {
            params.width = maxWidth;
            window.setAttributes(params);
        }
    }

    private boolean isWidthLocked() {
        return DisplayInfo.isLandscape();
    }

    private boolean isSeparator(View view) {
        return view.getId() == ResourceIds.separator;
    }
}
