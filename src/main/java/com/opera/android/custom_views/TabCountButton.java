/*
 * Draws the tab count as centered text on top of a glyph image, on a button whose portrait mode
 * can be pinned by a styled attribute. init reads the styled attributes: a text size given either
 * as a dimension resource or as pixels, resource ids for the x and y text offsets, and a color
 * state list. applyTextStyle turns these into the shared TextPaint and offset fields, and it runs
 * again on configuration and drawable state changes. setTabCount swaps the glyph through
 * updateGlyph and redraws, and onDraw prints the number only while it is below 99.
 */
package com.opera.android.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import unnamed.DisplayInfo;
import unnamed.GlyphDrawable;
import unnamed.ResourceIds2;
import unnamed.StyleableIds;

public class TabCountButton extends OrientationButton {
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    /**
     * Compared in updateGlyph so the drawable is rebuilt only when the chosen glyph id changes.
     */
    private int glyphResId;  // Drawable currently shown
    private ColorStateList textColor;
    /**
     * Either taken as pixels in init or re-resolved from textSizeResId on each applyTextStyle
     * call.
     */
    private int textSize;  // In pixels
    /**
     * Added to the content center in onDraw; loaded from the offset resources, then replaced by
     * fixed values of 3 and 2 when isSpecialDevice holds.
     */
    private float textOffsetX, textOffsetY;
    private int tabCount;
    /**
     * Evaluated once per instance from the display density; when true, applyTextStyle overrides
     * the resource offsets.
     */
    private final boolean isSpecialDevice = DisplayInfo.getDensityDpi() == 213;
    /**
     * Resource ids are kept so applyTextStyle can re-read the values after a configuration change;
     * 0 means the attribute was absent.
     */
    private int offsetXResId;
    private int offsetYResId;
    private int textSizeResId;
    /**
     * Read from attribute 4; setPortraitMode ORs it into every request, so callers cannot switch
     * portrait mode off while it is set.
     */
    private boolean forcePortraitMode = false;

    /**
     * This constructor skips init, so no text size, color or offsets are loaded and no glyph is
     * set until setTabCount receives a count other than 0.
     */
    public TabCountButton(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public TabCountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        init(context, attrs);
    }

    public TabCountButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
        init(context, attrs);
    }

    /**
     * Repeating the same count does nothing; otherwise the glyph may switch between the normal and
     * max variants at 99, and the view redraws.
     */
    public void setTabCount(int newTabCount) {
        if (tabCount != newTabCount) {
            tabCount = newTabCount;
            updateGlyph();
            // Re-draw
            invalidate();
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // From 99 on, no text is drawn and the max glyph from updateGlyph is shown alone.
        if (tabCount < 99) {
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int width = getWidth() - paddingLeft - getPaddingRight();
            // Content area inside the padding; e.g. a 48-pixel-wide view with 6 pixels of padding
            // per side gives width 36, so the text center lands at 6 + textOffsetX + 18.
            int height = getHeight() - paddingTop - getPaddingBottom();
            String text = String.format("%d", tabCount);

            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            // x is the horizontal center (the paint is center aligned).
            // y is the baseline, so shift it by half the ascent
            // to center the text vertically.
            canvas.drawText(text,
                    paddingLeft + textOffsetX + width / 2f,
                    paddingTop + textOffsetY + height / 2f - textPaint.ascent() / 2,
                    textPaint);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-resolves text size and offsets, since dimension resources can differ under the new
        // configuration.
        applyTextStyle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Picks the text color matching the new drawable state from the color state list.
        applyTextStyle();
    }

    @Override
    public void setPortraitMode(boolean portraitMode) {
        super.setPortraitMode(portraitMode || forcePortraitMode);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attribute indices: 0 text size, 1 color, 2 x offset, 3 y offset, 4 forced portrait mode.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TabCountButton);
        textSizeResId = a.getResourceId(0, 0);
        // Pixels are read only when the size is not a resource reference; otherwise textSize stays
        // 0 until applyTextStyle resolves textSizeResId.
        textSize = textSizeResId == 0 ? a.getDimensionPixelSize(0, 0) : 0;
        offsetXResId = a.getResourceId(2, 0);
        offsetYResId = a.getResourceId(3, 0);
        textColor = a.getColorStateList(1);
        forcePortraitMode = a.getBoolean(4, false);
        a.recycle();

        // Applied once here, since setPortraitMode only ORs the flag into later calls.
        if (forcePortraitMode)
            setPortraitMode(true);

        assert (textSizeResId > 0 || textSize > 0);
        assert (offsetXResId > 0 && offsetYResId > 0);
        assert (textColor != null);

        // updateGlyph sets the normal glyph for the initial count of 0.
        applyTextStyle();
        updateGlyph();
    }

    private void applyTextStyle() {
        final Resources res = getResources();
        
        // Resource-backed sizes are re-read on each call so they follow configuration changes; a
        // pixel size from init stays as read.
        if (textSizeResId > 0)
            textSize = res.getDimensionPixelSize(textSizeResId);
        
        textPaint.setTextSize(textSize);
        if (textColor != null) {
            // Color.WHITE is used when the color list has no entry for the current drawable state.
            int color = textColor != null ?
                    textColor.getColorForState(
                        getDrawableState(), Color.WHITE) :
                            Color.WHITE;
            textPaint.setColor(color);
        }
        if (offsetXResId > 0)
            textOffsetX = res.getDimension(offsetXResId);
        if (offsetYResId > 0)
            textOffsetY = res.getDimension(offsetYResId);
        // These fixed values take precedence over any offset resources.
        if (isSpecialDevice) {
            textOffsetX = 3.0f;
            textOffsetY = 2.0f;
        }

        invalidate();
    }

    private void updateGlyph() {
        // Counts of 99 and above use the max glyph, the same cutoff at which onDraw stops printing
        // the number.
        final int glyphId = tabCount >= 99
                ? ResourceIds2.glyph_tab_count_button_max : ResourceIds2.glyph_tab_count_button_normal;
        if (glyphResId != glyphId) {
            glyphResId = glyphId;
            setImageDrawable(GlyphDrawable.createDrawable(getContext(), glyphId));
        }
    }
}
