/*
 * Layout params for BubbleLayout children, read from the Popup_LayoutParams styleable: a
 * horizontal offset, optional above and below decoration layouts, four margins and a fullWidth
 * flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class BubbleLayoutParams extends ViewGroup.LayoutParams {

    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;
    public int aboveResId;
    public int belowResId;
    public int offset;
    public boolean fullWidth;

    public BubbleLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Integer.MAX_VALUE marks a margin as unset; BubbleLayout.setBubbleView then substitutes
        // padding or 0.
        leftMargin = Integer.MAX_VALUE;
        topMargin = Integer.MAX_VALUE;
        rightMargin = Integer.MAX_VALUE;
        bottomMargin = Integer.MAX_VALUE;
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.Popup_LayoutParams);
        // Indices 0 to 7 follow the order of StyleableIds.Popup_LayoutParams. Missing attributes
        // give offset 0, resource ids 0 (no decoration), unset margins and fullWidth false.
        offset = a.getDimensionPixelSize(0, 0);
        aboveResId = a.getResourceId(1, 0);
        belowResId = a.getResourceId(2, 0);
        leftMargin = a.getDimensionPixelSize(3, Integer.MAX_VALUE);
        topMargin = a.getDimensionPixelSize(4, Integer.MAX_VALUE);
        rightMargin = a.getDimensionPixelSize(5, Integer.MAX_VALUE);
        bottomMargin = a.getDimensionPixelSize(6, Integer.MAX_VALUE);
        fullWidth = a.getBoolean(7, false);
        // The TypedArray must not be read after recycle.
        a.recycle();
    }
}
