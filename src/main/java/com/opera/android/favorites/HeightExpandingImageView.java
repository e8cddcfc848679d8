/*
 * An image view that becomes square when its parent leaves the height unconstrained. With an
 * UNSPECIFIED height mode and a positive width, it measures width by width (200 by 200, for
 * example). In every other case it uses the superclass measurement, and its constructors only
 * forward to the superclass.
 */
package com.opera.android.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ThumbnailImageView;

public class HeightExpandingImageView extends ThumbnailImageView
{
    public HeightExpandingImageView(Context context)
    {
        super(context);
    }

    public HeightExpandingImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HeightExpandingImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && width > 0)
            setMeasuredDimension(width, width);
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
