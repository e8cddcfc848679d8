/*
 * Shows up to four adapter views as a two-column grid of square cells. setAdapter moves a
 * FolderPreviewObserver from the old adapter to the new one and requests layout. Each onLayout
 * hands the current children back to the adapter as ViewState.UNKNOWN, removes them, then fetches
 * fresh views for positions 0 to 3 and places them. onMeasure makes the view square when its
 * height is unconstrained. A static flag holds manage mode for all instances.
 */
package com.opera.android.favorites;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import unnamed.FavoritesAdapter;
import unnamed.FolderPreviewObserver;
import unnamed.StyleableIds;
import unnamed.ViewState;

public class FolderPreviewLayout extends AdapterView
{
    /**
     * Shared by every instance and touched only through the static accessors; this class's own
     * layout never reads it.
     */
    private static boolean manageMode = false;

    private final int columnCount = 2;

    /** Horizontal and vertical spacing between child views. */
    private int spacing = 0;

    private FavoritesAdapter adapter;
    private FolderPreviewObserver adapterObserver;

    public static boolean isManageMode()
    {
        return manageMode;
    }

    @Override
    public void setAdapter(Adapter adapter)
    {
        // Narrows to the FavoritesAdapter overload, so any other Adapter type throws
        // ClassCastException.
        setAdapter((FavoritesAdapter) adapter);
    }

    public FolderPreviewLayout(Context context)
    {
        super(context);
    }

    public FolderPreviewLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Only the constructors that take attributes read the spacing; the one-argument form
        // leaves it at 0.
        readAttributes(context, attrs);
    }

    public FolderPreviewLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.FolderPreviewLayout);
        // Visits only attributes actually present, so a missing spacing attribute keeps the
        // default of 0.
        for (int di = 0, count = array.getIndexCount(); di < count; ++di)
        {
            int attr = array.getIndex(di);
            switch (attr)
            {
            // Index 0 holds the child spacing dimension.
            case 0:
                // Rounds the float dimension to the nearest pixel; for example, 7.6 becomes 8.
                spacing = (int) (array.getDimension(attr, 0) + .5f);
                break;
            }
        }
        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // Children are rebuilt on every layout pass, so the previous ones must go back to the
        // adapter first.
        recycleChildren();

        // Caps the grid at four entries, which is two rows of two.
        for (int i = 0; i < adapter.getCount() && i < 4; ++i)
        {
            View entry = adapter.getView(i, null, this);
            addViewInLayout(entry, -1, getLayoutParams());
        }

        int columnCount = 2;
        int horizontalSpacing = spacing;
        // Cell width, for example with width 300, padding 10 on each side and spacing 8: (300 - 20
        // - 8) / 2 = 136.
        int width = (r - l - getPaddingLeft() - getPaddingRight() - horizontalSpacing * (columnCount - 1)) / columnCount;

        for (int i = 0; i < getChildCount(); ++i)
        {
            View view = getChildAt(i);
            // Index i goes to column i % 2 and row i / 2, and rows step by the same width because
            // cells are square; with the numbers above, i = 3 gets left 10 + 144 = 154.
            int left = getPaddingLeft() + (width + horizontalSpacing) * (i % columnCount);
            int top = getPaddingTop() + (width + horizontalSpacing) * (i / columnCount);
            view.layout(left, top, left + width, top + width);
        }
    }

    private void recycleChildren()
    {
        // Each child's state is reported to the adapter before all children are detached.
        for (int i = 0; i < getChildCount(); ++i)
            adapter.dispatchViewState(getChildAt(i), ViewState.UNKNOWN);
        removeAllViewsInLayout();
    }

    public static void setManageMode(boolean isEditingFavorites)
    {
        manageMode = isEditingFavorites;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With no height constraint the height copies the width, so a 300-pixel-wide preview
        // measures 300 by 300.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) height = width;
        setMeasuredDimension(width, height);
    }

    @Override
    public FavoritesAdapter getAdapter()
    {
        return adapter;
    }

    @Override
    public View getSelectedView()
    {
        return null;
    }

    public void setAdapter(FavoritesAdapter adapter)
    {
        if (this.adapter != null)
        {
            // Detaches the observer so the old adapter stops notifying this view.
            this.adapter.removeObserver(adapterObserver);
            adapterObserver = null;
        }
        this.adapter = adapter;
        if (this.adapter != null)
        {
            // Each adapter gets its own observer, and layout is requested only when an adapter is
            // present.
            adapterObserver = new FolderPreviewObserver(this, null);
            this.adapter.addObserver(adapterObserver);
            requestLayout();
        }
    }

    @Override
    public void setSelection(int position)
    {
    }
}
