/*
 * Draws list dividers in place of the list's built-in divider, only between two adjacent children
 * whose view tags ask for one. create returns null when the styled attributes set neither colour
 * nor height, and then no divider object exists.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ListDivider {
    private final ListView list;

    private final int dividerHeight;
    private final Paint paint;

    private ListDivider(ListView list, int color, int separatorHeight) {
        assert (separatorHeight > 0);

        this.list = list;
        // The list's own divider is removed so only these dividers show.
        this.list.setDivider(null);
        this.dividerHeight = separatorHeight;
        this.paint = new Paint();
        this.paint.setColor(color);
    }

    public static ListDivider create(ListView list, Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ListViewDividers);
        try {
            // Either attribute is enough. A missing colour falls back to opaque black, and a
            // missing height to 2 px.
            if (a.hasValue(0) || a.hasValue(1)) {
                int dividerColor = a.getColor(0, 0xff000000);
                int stripSeparatorHeight = a.getDimensionPixelSize(1, 2);
                return new ListDivider(list, dividerColor, stripSeparatorHeight);
            } else {
                return null;
            }
        } finally {
            a.recycle();
        }
    }

    public void draw(Canvas canvas) {
        final int count = list.getChildCount();
        final int hpad = list.getPaddingLeft();
        final int hpadMax = list.getPaddingRight();
        final int spaceAbove = dividerHeight / 2;
        // The divider is centred on the child's bottom edge, and an odd height puts the extra
        // pixel below. A height of 3 spans bottom - 1 to bottom + 2.
        final int spaceBelow = dividerHeight % 2 == 0 ? spaceAbove : spaceAbove + 1;
        for (int i = 0; i < count; ++i) {
            View view = list.getChildAt(i);
            View nextView = i + 1 < count ? list.getChildAt(i + 1) : null;
            if (needsDivider(view, nextView)) {
                int bottom = view.getBottom();
                // The left and right edges keep the list's horizontal padding.
                canvas.drawRect(hpad, bottom - spaceAbove,
                        canvas.getWidth() - hpadMax, bottom + spaceBelow, paint);
            }
        }
    }

    private boolean needsDivider(View view, View nextView) {
        // Both sides must agree: the upper child's tag asks for a divider after it and the lower
        // child's tag for one before it. The last child has no next view, so it never gets a
        // divider.
        return isDividerAfter(view) && isDividerBefore(nextView);
    }

    private boolean isDividerAfter(View view) {
        return hasTagFlag(view, ResourceIds.listview_divider_after);
    }

    private boolean isDividerBefore(View view) {
        return view != null && hasTagFlag(view, ResourceIds.listview_divider_before);
    }

    private boolean hasTagFlag(View view, int id) {
        assert (view != null);

        Object tag = view.getTag(id);
        // An absent tag counts as false; a present tag must be a Boolean.
        return tag != null ? (Boolean) tag : false;
    }
}
