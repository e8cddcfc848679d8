/*
 * Layout params with minimum and maximum sizes and a column limit read from XML. Sizes default to
 * WRAP_CONTENT and columns to 0 when not set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class MinMaxLayoutParams extends ViewGroup.LayoutParams {
    public int minWidth = WRAP_CONTENT;
    public int minHeight = WRAP_CONTENT;
    public int maxWidth = WRAP_CONTENT;
    public int maxHeight = WRAP_CONTENT;
    public int maxColumns = 0;
    public int weight;
    public int gravity;

    public int startInset;
    public int endInset;

    public MinMaxLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.MinMaxLinearLayout_LayoutParams);
        // getLayoutDimension accepts a dimension or match_parent/wrap_content, and keeps the
        // field's default when the attribute is absent.
        minWidth = a.getLayoutDimension(0, minWidth);
        minHeight = a.getLayoutDimension(1, minHeight);
        maxWidth = a.getLayoutDimension(2, maxWidth);
        maxHeight = a.getLayoutDimension(3, maxHeight);
        maxColumns = a.getInteger(4, maxColumns);
        a.recycle();
    }
}
