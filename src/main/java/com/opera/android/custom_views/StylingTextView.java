/*
 * Text view that adds an rtl drawable state on top of PrivateTextView's private_mode state and
 * keeps start and end drawables on the correct side for the layout direction. Start and end
 * drawables come from glyph attributes or setStartAndEndDrawables and are placed in the left and
 * right compound slots by applyCompoundDrawables. onLayoutDirectionChanged re-places them when
 * needed, re-applies RTL spacing and refreshes the drawable state and text alignment. A
 * TextAlignmentHelper also adjusts gravity and alignment as the text changes.
 */
package com.opera.android.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.AttrResources;
import unnamed.DirectionClient;
import unnamed.DirectionResolver;
import unnamed.DrawableHolder;
import unnamed.GlyphDrawable;
import unnamed.LayoutDirectionUtils;
import unnamed.RtlCheck;
import unnamed.RtlSpacing;
import unnamed.StyleableIds;
import unnamed.TextAlignmentHelper;

public class StylingTextView extends PrivateTextView implements DirectionClient, RtlCheck {

    private final static int[] rtlState = new int[] {
            AttrResources.state_rtl
    };

    private final DrawableHolder drawableHelper = DrawableHolder.create(this, 4);
    private DirectionResolver layoutDirectionResolver;
    private RtlSpacing directionHelper;
    private Drawable startDrawable;
    private Drawable endDrawable;
    /**
     * Direction used the last time compound drawables were placed; onLayoutDirectionChanged
     * compares it to skip needless re-placement.
     */
    private int appliedDirection = 0;

    private final TextAlignmentHelper textDirectionHelper = TextAlignmentHelper.forView(this);

    public StylingTextView(Context context) {
        this(context, null);
    }

    public StylingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StylingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Room for rtl is added on top of the caller's extra space; super (PrivateTextView) adds
        // its own private_mode slot in turn.
        int[] drawableState;
        int extraCount = 0;
        final boolean rtl = LayoutDirectionUtils.isRtlView(this);
        if (rtl) {
            extraCount += rtlState.length;
        }
        drawableState = super.onCreateDrawableState(extraCount + extraSpace);
        if (rtl) {
            drawableState = mergeDrawableStates(drawableState, rtlState);
        }
        return drawableState;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        drawableHelper.refresh();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawableHelper.reset();
    }

    @SuppressLint("WrongCall")
    @Override
    public void draw(Canvas canvas) {
        // All four compound drawables are passed on every draw so the helper tracks the current
        // set.
        drawableHelper.setDrawables(getCompoundDrawables());
        super.draw(canvas);
    }

    public void setVerticalGravity(int gravity) {
        // Gravity is passed through the alignment helper before it is set.
        setGravity(textDirectionHelper.applyAlignment(gravity));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        // TextView's constructor can call onTextChanged before this class's field initialisers
        // run, so the helper may still be null here.
        if (textDirectionHelper != null) {
            textDirectionHelper.updateAlignment();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        layoutDirectionResolver.reset();
    }

    @Override
    public DirectionResolver getLayoutDirectionResolver() {
        return layoutDirectionResolver;
    }

    @Override
    public DirectionClient getLayoutDirectionClientParent() {
        return LayoutDirectionUtils.findParentDirection(this);
    }

    @Override
    public void onLayoutDirectionChanged(boolean rtl) {
        final int direction = LayoutDirectionUtils.getDirection(this);
        // Drawables are re-placed when a start or end drawable exists and either the view is RTL
        // or the direction changed since the last placement.
        if ((startDrawable != null || endDrawable != null)
                && (rtl || direction != appliedDirection)) {
            applyCompoundDrawables();
        }
        if (directionHelper != null) {
            directionHelper.apply(this);
        }
        refreshDrawableState();

        textDirectionHelper.refresh();
    }

    /**
     * Gets the helper object which manages the text alignment of this view.
     * 
     * @return the direction helper
     */
    public TextAlignmentHelper getTextDirectionHelper() {
        return textDirectionHelper;
    }

    @Override
    public boolean isRtl() {
        return LayoutDirectionUtils.isRtlView(this);
    }

    /**
     * getCompoundDrawables returns left, top, right, bottom. When the direction is 1, the end
     * drawable goes left and the start drawable right; otherwise start goes left and end right.
     * The local named startDrawable holds the right-hand one. Top and bottom are kept, and each
     * drawable is given its intrinsic bounds.
     */
    private void applyCompoundDrawables() {
        final int direction = LayoutDirectionUtils.getDirection(this);
        final Drawable[] oldDrawables = getCompoundDrawables();
        final Drawable leftDrawable = direction == 1 ? endDrawable : startDrawable;
        final Drawable startDrawable = direction == 1 ? this.startDrawable : endDrawable;
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable, oldDrawables[1], startDrawable, oldDrawables[3]);
        appliedDirection = direction;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        layoutDirectionResolver = new DirectionResolver(context, this, attrs);
        // Without attributes, as with the one-argument constructor, no glyph drawables, alignment
        // or spacing are configured, and directionHelper stays null.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.StylingTextView);
            drawableHelper.setFromTypedArray(a, 0);
            a.recycle();

            TypedArray b = context.obtainStyledAttributes(attrs, StyleableIds.DirectionalText);
            // Index 0 is the alignment; when it is absent the helper keeps its current one.
            textDirectionHelper.setAlignment(b.getInteger(0,
                    textDirectionHelper.getAlignment()));
            b.recycle();

            b = context.obtainStyledAttributes(attrs, StyleableIds.LayoutDirection);
            // Indexes 7 and 8 hold the start and end glyph ids, and 0 means that side has none.
            final int startGlyphId = b.getResourceId(7, 0);
            final int endGlyphId = b.getResourceId(8, 0);
            startDrawable = startGlyphId == 0 ? null : GlyphDrawable.createDrawable(context,
                    startGlyphId);
            endDrawable = endGlyphId == 0 ? null : GlyphDrawable.createDrawable(context,
                    endGlyphId);
            b.recycle();

            directionHelper = RtlSpacing.fromAttributes(context, attrs);
        }
    }

    /**
     * Sets the specified Drawables to be drawn to the start and end of the text.
     * 
     * @param startDrawable the Drawable to be drawn to the start of the text
     * @param endDrawable the Drawable to be drawn to the end of the text
     */
    public void setStartAndEndDrawables(Drawable startDrawable, Drawable endDrawable) {
        // Placed at once using the current direction; either drawable may be null to leave that
        // side empty.
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
        applyCompoundDrawables();
    }

    public Drawable getStartDrawable() {
        return startDrawable;
    }

    public Drawable getEndDrawable() {
        return endDrawable;
    }
}
