/*
 * Stacks a header view (child 0) above a FavoriteGridView (child 1) and insets both with a shared
 * side padding. onMeasure first measures the grid against its original side paddings, with a
 * height reduced by the header space from the previous pass. It then works out a symmetric side
 * padding from the width and applies it to the grid, and measures the header in the height the
 * grid left. onLayout places the header under the grid's top padding and the grid below it,
 * separated by gridOffset.
 */
package com.opera.android.favorites;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.TabletResources;
import unnamed.DimensionResources;

public class FavoriteGridWithHeaderView extends ViewGroup {

    private int headerHeight = 0;
    private int gridHeight = 0;
    private int gridSidePadding = 0;
    /**
     * -1 until getGridView first reads the grid's paddings; these original values are kept because
     * measureGrid later overwrites the grid's real paddings.
     */
    private int gridPaddingLeft = -1;
    private int gridPaddingRight = -1;
    private int gridOffset;

    public FavoriteGridWithHeaderView(Context context) {
        super(context);
    }

    public FavoriteGridWithHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavoriteGridWithHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureGrid(widthMeasureSpec, heightMeasureSpec);
        measureHeader(widthMeasureSpec, heightMeasureSpec);

        final FavoriteGridView grid = getGridView();
        Resources resources = grid.getResources();
        int titleBottom = resources.getDimensionPixelSize(TabletResources.resolveTabletDimen(DimensionResources.grid_item_title_size))
                + resources.getDimensionPixelSize(DimensionResources.grid_item_title_top_margin);
        // Gap between header and grid, from the grid item title metrics: with a title bottom of
        // 40, vertical spacing 20 and grid top padding 10, (int)(60 * 0.66 - 10) = 29.
        gridOffset = Math.max(0, (int) ((float) (titleBottom
                + grid.getAttributes().getVerticalSpacing()) * 0.66f - grid.getPaddingTop()));

        // The header adds the grid's top padding plus gridOffset only when its measured height is
        // above zero.
        int h = gridHeight + headerHeight
                + (headerHeight > 0 ? grid.getPaddingTop() + gridOffset : 0);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h);
    }

    private void measureGrid(int widthMeasureSpec, int heightMeasureSpec) {
        final FavoriteGridView grid = getGridView();
        gridSidePadding = 0;
        // The grid measures against its original left and right padding; afterward the override is
        // cleared and the computed side padding goes into the grid's real paddings.
        grid.setSidePaddings(gridPaddingLeft + gridPaddingRight);

        // Uses headerHeight and gridOffset from the previous measure pass, because the header is
        // measured after the grid.
        int headerHeight = this.headerHeight + (this.headerHeight > 0
                ? grid.getPaddingTop() + gridOffset
                : 0);
        int gridSpec = makeGridMeasureSpec(heightMeasureSpec, headerHeight);
        this.gridHeight = measureHeaderHeight(widthMeasureSpec, gridSpec, grid);

        gridSidePadding = grid.getAttributes().getStartPadding(
                MeasureSpec.getSize(widthMeasureSpec) - (getPaddingLeft() + getPaddingRight()));
        grid.clearSidePaddings();
        grid.setPadding(gridSidePadding,
                grid.getPaddingTop(), gridSidePadding, grid.getPaddingBottom());
    }

    /**
     * Bounded specs become EXACTLY at the size minus the reserved height; an UNSPECIFIED spec
     * passes through unchanged.
     */
    private int makeGridMeasureSpec(int heightMeasureSpec, int headerHeight) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize - headerHeight,
                    MeasureSpec.EXACTLY);
        } else {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        }
        return heightMeasureSpec;
    }

    private void measureHeader(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getHeaderView();
        if (header.getVisibility() == View.GONE) {
            headerHeight = 0;
        } else {
            heightMeasureSpec = makeGridMeasureSpec(heightMeasureSpec, gridHeight);
            headerHeight = measureHeaderHeight(widthMeasureSpec, heightMeasureSpec, header);
        }
    }

    private int measureHeaderHeight(int widthMeasureSpec, int heightMeasureSpec, View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                getPaddingTop() + getPaddingBottom(), lp.height);
        // Width excludes this view's paddings and both side paddings; gridSidePadding is 0 while
        // measureGrid measures, so only the header is narrowed.
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + gridSidePadding * 2, lp.width);
        v.measure(childWidthSpec, childHeightSpec);
        return v.getMeasuredHeight();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Converts to local coordinates inside the paddings. The header spans the width minus
        // gridSidePadding on each side, and the grid takes the full inner width from below the
        // header and gap down to the bottom.
        r = r - l - getPaddingRight();
        b = b - t - getPaddingBottom();
        l = getPaddingLeft();
        t = getPaddingTop();

        if (headerHeight > 0) {
            final FavoriteGridView grid = getGridView();
            t += grid.getPaddingTop();
            View header = getHeaderView();
            header.layout(gridSidePadding + l, t, r - gridSidePadding, t + headerHeight);
        }
        if (headerHeight > 0) {
            t += gridOffset;
        }
        t += headerHeight;
        getGridView().layout(l, t, r, b);
    }

    private View getHeaderView() {
        return getChildAt(0);
    }

    private FavoriteGridView getGridView() {
        FavoriteGridView gridView = (FavoriteGridView) getChildAt(1);
        if (gridPaddingLeft == -1 || gridPaddingRight == -1) {
            gridPaddingLeft = gridView.getPaddingLeft();
            gridPaddingRight = gridView.getPaddingRight();
        }
        return gridView;
    }
}
