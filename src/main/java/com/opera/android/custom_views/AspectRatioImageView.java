/*
 * ImageView that sizes itself to keep the drawable's aspect ratio. When exactly one dimension is
 * fixed, either by MATCH_PARENT against WRAP_CONTENT or by a positive pixel size in the layout
 * params, the other is computed from the drawable's intrinsic width and height. Other
 * combinations, or no drawable, fall back to ImageView's measuring. setImageResource skips density
 * scaling on 160 dpi extra-large screens.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.DisplayInfo;

public class AspectRatioImageView extends ImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageResource(final int resId) {
        Configuration config = getResources().getConfiguration();

        // 160 dpi is the baseline density, and 0xF masks the screen-size bits of screenLayout;
        // only this combination takes the unscaled path.
        if(DisplayInfo.getDensityDpi() == 160 && (config.screenLayout & 0xF) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inScaled false the bitmap keeps its stored pixel size instead of being rescaled
            // for the display density.
            opts.inScaled = false;
            setImageBitmap(BitmapFactory.decodeResource(getResources(), resId, opts));
        } else {
            super.setImageResource(resId);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        // try default implementation if suitable
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // parse size spec
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);

        // get properties of source image
        int intrinsicWidth = d.getIntrinsicWidth();
        int intrinsicHeight = d.getIntrinsicHeight();

        // get defined layout parameters
        ViewGroup.LayoutParams lp = getLayoutParams();

        // deduce measurements and resize accordingly
        int contentWidth, contentHeight;

        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // fit width, deduce height
            contentWidth = specWidth;
            // Integer math truncates: a 720 px spec with a 400x300 drawable gives 720 * 300 / 400
            // = 540.
            contentHeight = specWidth * intrinsicHeight / intrinsicWidth;
        } else if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // fit height, deduce width
            contentHeight = specHeight;
            // A 600 px height with a 400x300 drawable gives 600 * 400 / 300 = 800.
            contentWidth = specHeight * intrinsicWidth / intrinsicHeight;
        } else if (lp.width > 0 && lp.height <= 0) {
            // fit width, deduce height
            contentWidth = lp.width;
            // Uses the layout's pixel width rather than the spec, so the parent's limit is not
            // applied here.
            contentHeight = lp.width * intrinsicHeight / intrinsicWidth;
        } else if (lp.width <= 0 && lp.height > 0) {
            // fit height, deduce width
            contentHeight = lp.height;
            // lp.height 150 with a 400x300 drawable gives a width of 150 * 400 / 300 = 200.
            contentWidth = lp.height * intrinsicWidth / intrinsicHeight;
        } else {
            // try default implementation
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Reached when both dimensions are fixed, both wrap or both match, where there is no
            // ratio to deduce.
            return;
        }

        // apply measurements
        setMeasuredDimension(contentWidth, contentHeight);
    }

    @SuppressWarnings("unused")
    private static final String sSimpleName = AspectRatioImageView.class.getSimpleName();
}
