/*
 * Draws a single text line that fades out toward its end when it does not fit, by putting a
 * horizontal LinearGradient shader on the text paint during onDraw. onTextChanged marks the cached
 * first-line width as stale, and onDraw reads it again from the layout. onDraw then either sets
 * the gradient shader or clears it before the superclass draws. updatePadding recomputes
 * horizontal padding on the text's start side at construction, when the ending-space flag changes,
 * and when the text direction helper reports a direction change. The listener for direction
 * changes is registered only while the view is attached.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import unnamed.DimensionResources;
import unnamed.LayoutDirectionUtils;
import unnamed.RtlListener;

public class FadingTextView extends StylingTextView implements RtlListener {
    /**
     * Built lazily in onDraw and reused; set to null to force a rebuild with the current color and
     * direction.
     */
    private LinearGradient gradient;
    /**
     * Reused on every draw to translate the gradient to the fade position instead of allocating a
     * new matrix.
     */
    private final Matrix gradientMatrix = new Matrix();
    /**
     * Set by onTextChanged; cleared only once a layout exists to measure, so a draw without a
     * layout tries again on the next draw.
     */
    private boolean textChanged;
    private float lineWidth;
    private Rect lineBounds = new Rect();
    /**
     * Width in pixels of the fade band, read once from resources in each constructor.
     */
    private final float fadeWidth;
    /**
     * Text color the current gradient was built with; a different color triggers a rebuild.
     */
    private int gradientTextColor;
    private boolean hasExternalEndingSpace;

    public FadingTextView(Context context) {
        super(context);
        fadeWidth = getContext().getResources().getDimension(
                DimensionResources.fading_text_fade_width);
        applyCompoundDrawables();
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fadeWidth = getContext().getResources().getDimension(
                DimensionResources.fading_text_fade_width);
        applyCompoundDrawables();
    }

    public FadingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        fadeWidth = getContext().getResources().getDimension(
                DimensionResources.fading_text_fade_width);
        applyCompoundDrawables();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getTextDirectionHelper().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getTextDirectionHelper().removeListener(this);
    }

    private void applyCompoundDrawables() {
        updatePadding();
    }

    public void setHasExternalEndingSpace(boolean hasEndingSpace) {
        hasExternalEndingSpace = hasEndingSpace;
        updatePadding();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int left = getCompoundPaddingLeft();
        int right = getCompoundPaddingRight();
        int width = getWidth();
        int height = getHeight();
        // Drawable area between the compound paddings; in left-to-right text the fade band
        // occupies its last fadeWidth pixels.
        int allowedWidth = width - left - right;

        // Cache the width of the first line when the text changes.
        final Layout layout = getLayout();
        if (textChanged) {
            if (layout != null) {
                lineWidth = layout.getLineWidth(0);
                textChanged = false;
            } else {
                lineWidth = 0;
            }
        }

        final boolean rtl = getTextDirectionHelper().isRtl();

        final float dx;
        if (layout != null && rtl) {
            layout.getLineBounds(0, lineBounds);
            // In RTL the gradient position is measured from the right bound of the first line
            // rather than from the view's left edge.
            dx = lineBounds.right - (allowedWidth - fadeWidth);
        } else {
            // Example: allowedWidth 300 and fadeWidth 20 give dx 280, so the gradient spans x 280
            // to 300, and CLAMP keeps the transparent end beyond 300.
            dx = allowedWidth - fadeWidth;
        }

        // True when the line is wider than the space before the fade band: with allowedWidth 300
        // and fadeWidth 20, a 290 wide line fades and a 270 wide one does not.
        final boolean lineNeedsFading = !(lineWidth <= allowedWidth - fadeWidth);
        if (allowedWidth > 0 && height > 0 && lineNeedsFading) {
            // Rebuild the gradient when the text color changes.
            final int textColor = getCurrentTextColor();
            if (gradient == null || textColor != gradientTextColor) {
                final int color1;
                final int color2;

                // Masking with 0x00ffffff keeps the RGB channels and zeroes alpha, giving a
                // transparent version of the text color; RTL swaps the ends so the transparent
                // color sits at the gradient's start.
                if (rtl) {
                    color1 = textColor & 0x00ffffff;
                    color2 = textColor;
                } else {
                    color1 = textColor;
                    color2 = textColor & 0x00ffffff;
                }

                gradient = new LinearGradient(0, 0, fadeWidth, 0, color1, color2,
                        Shader.TileMode.CLAMP);
                gradientTextColor = textColor;
            }

            gradientMatrix.setTranslate(dx, 0);
            gradient.setLocalMatrix(gradientMatrix);
            getPaint().setShader(gradient);
        } else {
            // Clearing the shader matters because the paint persists across draws; a gradient from
            // an earlier draw would otherwise still apply to short text.
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
            int lengthBefore, int lengthAfter) {
        // Only a flag; the width is measured lazily at the next draw, when a layout is available.
        textChanged = true;
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    private void updatePadding() {
        final boolean isViewRtl = LayoutDirectionUtils.isRtlView(this);
        final int padding = (int) getResources().getDimension(
                DimensionResources.fading_text_padding_start);

        final boolean isTextRtl = getTextDirectionHelper().isRtl();

        int paddingLeft;
        int paddingRight;

        // With external ending space, padding goes on the start side only when view and text
        // directions agree; otherwise both sides are zero.
        if (hasExternalEndingSpace) {
            if (isViewRtl) {
                paddingLeft = 0;
                if (isViewRtl == isTextRtl) {
                    paddingRight = padding;
                } else {
                    paddingRight = 0;
                }
            } else {
                if (isViewRtl == isTextRtl) {
                    paddingLeft = padding;
                } else {
                    paddingLeft = 0;
                }
                paddingRight = 0;
            }
        } else {
            // Without external ending space, padding follows the text direction alone: the right
            // side for RTL text, the left side otherwise.
            if (isTextRtl) {
                paddingLeft = 0;
                paddingRight = padding;
            } else {
                paddingLeft = padding;
                paddingRight = 0;
            }
        }

        // Top and bottom padding are always reset to zero here.
        setPadding(paddingLeft, 0, paddingRight, 0);
    }

    @Override
    public void onRtlChanged(boolean isRtl) {
        assert getTextDirectionHelper().hasListeners();
        // Dropping the gradient makes the next draw rebuild it with the color ends swapped for the
        // new direction.
        gradient = null;
        // On API level 17 and below, a new layout pass is requested as well.
        if (Build.VERSION.SDK_INT <= 17) {
            requestLayout();
        }
        updatePadding();
    }
}
