/*
 * An EditText whose text alignment is managed by a TextAlignmentHelper and whose right-to-left
 * state comes from the nearest ancestor DirectionClient. While the view is attached to a window,
 * it listens to that ancestor's DirectionResolver and asks the helper to refresh on each direction
 * change. Text edits make the helper update the alignment, and an optional styled attribute sets
 * the starting alignment mode.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.DirectionChangeListener;
import unnamed.DirectionClient;
import unnamed.DirectionResolver;
import unnamed.LayoutDirectionUtils;
import unnamed.RtlCheck;
import unnamed.StyleableIds;
import unnamed.TextAlignmentHelper;

public class TextDirectionEditText extends EditText
        implements DirectionChangeListener, RtlCheck {

    /**
     * Field initializers run after the EditText constructor returns, so any callback made from
     * that constructor sees this field as null.
     */
    private final TextAlignmentHelper textDirectionHelper = TextAlignmentHelper.forView(this);
    private DirectionResolver directionResolver;

    public TextDirectionEditText(Context context) {
        super(context);
        // With no attributes, loadAttributes leaves the helper's alignment as it is.
        loadAttributes(context, null);
    }

    public TextDirectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public TextDirectionEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // May be called from the super constructor before the helper is set
        if (textDirectionHelper != null) {
            textDirectionHelper.updateAlignment();
        }
    }

    @Override
    public void onChanged() {
        // Called by the resolver on direction changes, but only while this view is registered in
        // onAttachedToWindow.
        textDirectionHelper.refresh();
    }

    public TextAlignmentHelper getTextDirectionHelper() {
        return textDirectionHelper;
    }

    @Override
    public boolean isRtl() {
        // Reports left-to-right while detached or when no ancestor supplies a resolver.
        return directionResolver != null && directionResolver.isRtl();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching clears the resolver, so attach and detach calls must alternate.
        assert (directionResolver == null);
        DirectionClient directionClient = LayoutDirectionUtils.findParentDirection(this);
        if (directionClient != null) {
            directionResolver = directionClient.getLayoutDirectionResolver();
            // Removed again in onDetachedFromWindow, so the listener stays registered only while
            // the view is attached.
            directionResolver.addListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (directionResolver != null) {
            directionResolver.removeListener(this);
            directionResolver = null;
        }
    }

    private void loadAttributes(Context context,  AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.DirectionalText);
            // Attribute 0 overrides the alignment; when it is absent, the helper's current value
            // is used as the default.
            textDirectionHelper.setAlignment(a.getInteger(0, textDirectionHelper.getAlignment()));
            a.recycle();
        }
    }
}
