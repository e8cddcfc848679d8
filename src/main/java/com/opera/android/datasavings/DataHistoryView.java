/*
 * Draws a bar chart in which each DataHistoryBar item paints itself into an equal-width horizontal
 * slot, and all items share one Y-axis maximum taken from the largest received or original size.
 * The view holds a shared Paint and three colors loaded from resources at construction. Static
 * getters hand these and a shared decelerate interpolator out to callers. In right-to-left layouts
 * the slots are filled from the last item backwards.
 */
package com.opera.android.datasavings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorResources;
import unnamed.DataHistoryBar;
import unnamed.LayoutDirectionUtils;

/**
 * Bar chart of data savings items. Each item draws its own bar, scaled against the largest value of all items.
 * In right-to-left layouts the items are drawn in reverse order.
 */
public class DataHistoryView extends View {
    private final Paint paint = new Paint();

    /**
     * Items are drawn in list order from left to right; an empty list draws nothing.
     */
    private final List<DataHistoryBar> items = new ArrayList<DataHistoryBar>();

    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator(2.5f);
    private int originalColor;
    private int receivedColor;
    private int receivedTodayColor;

    public DataHistoryView(Context context) {
        super(context);
        initColors();
    }

    public DataHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors();
    }

    public DataHistoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initColors();
    }

    private void initColors() {
        originalColor = getResources().getColor(ColorResources.data_savings_original);

        receivedColor = getResources().getColor(ColorResources.data_savings_received);
        receivedTodayColor = getResources().getColor(ColorResources.data_savings_received_today);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final int itemsCount = items.size();
        if (itemsCount == 0) return;

        long mixAxisYValue = 0;

        // Find the largest value of all items; the Y axis range is 1.1 times that.
        for (int i = 0; i < itemsCount; i++) {
            final DataHistoryBar item = items.get(i);
            mixAxisYValue = Math.max(mixAxisYValue, Math.max(item.receivedSize, item.originalSize));
        }
        // The compound assignment truncates back to long; for example, a largest value of 1000
        // gives 1100.
        mixAxisYValue *= 1.1f;

        final boolean isRTL = LayoutDirectionUtils.isRtlView(this);
        final float itemWidth = (getWidth() - 1) / (float) itemsCount;
        final int height = getHeight();
        for (int i = 0; i < itemsCount; i++) {
            final float positionX = i * itemWidth;
            // Truncated edges plus one pixel make each bar overlap its neighbour by a pixel, so
            // rounding leaves no gaps; for a 301-pixel view with 3 items, itemWidth is 100 and the
            // slots start at 0, 100 and 200, each 101 wide.
            final int width = (int) (positionX + itemWidth) - (int) positionX + 1;
            // In RTL, slot i takes item itemsCount - i - 1, so the first item ends up at the right
            // edge.
            final DataHistoryBar item = items.get(isRTL ? itemsCount - i - 1 : i);
            item.draw((int) positionX, width, height, mixAxisYValue, canvas);
        }
    }

    public static Paint getPaint(DataHistoryView view) {
        return view.paint;
    }

    public static int getOriginalColor(DataHistoryView view) {
        return view.originalColor;
    }

    public static int getReceivedColor(DataHistoryView view) {
        return view.receivedColor;
    }

    public static int getReceivedTodayColor(DataHistoryView view) {
        return view.receivedTodayColor;
    }

    public static Interpolator getInterpolator() {
        return INTERPOLATOR;
    }
}
