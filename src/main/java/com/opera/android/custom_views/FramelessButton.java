/*
 * Compound button that inflates a layout holding a text view and an image view into this
 * FrameLayout, and exposes a setter for each. init inflates the layout, looks up the two children,
 * then applies the styled attributes. The setters therefore depend on init having run in the
 * constructor.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.ResourceStrings;
import unnamed.StyleableIds;

public class FramelessButton extends FrameLayout {
    private TextView titleView;
    private ImageView iconView;
    
    public FramelessButton(Context context) {
        super(context);
        init(context, null);
    }
    
    public FramelessButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FramelessButton(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        init(context, attrs);
    }

    public void setText(String text) {
        titleView.setText(text);
        // The content description mirrors the title, so accessibility services read the same text
        // that is shown.
        setContentDescription(text);
    }
    
    public void setText(int resid) {
        titleView.setText(resid);
        setContentDescription(getResources().getString(resid));
    }
    
    public void setImageResource(int resid) {
        iconView.setImageResource(resid);
    }
    
    private void init(Context context, AttributeSet attrs) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.frameless_button, this);

        titleView = (TextView) findViewById(ResourceIds.text);
        iconView  = (ImageView) findViewById(ResourceIds.image);
        
        // FrameLayout sets the will-not-draw flag by default; clearing it lets this view's own
        // onDraw run.
        setWillNotDraw(false);

        final TypedArray style = context.obtainStyledAttributes(attrs, StyleableIds.FramelessButton);
        final int n = style.getIndexCount();
        for (int i = 0; i < n; ++i) {
            final int attrIndex = style.getIndex(i);
            // Index 0 of the styleable array supplies the title and index 1 an image resource id
            // (0 when absent); other indices are ignored.
            switch (attrIndex) {
            case 0:
                setText(ResourceStrings.getResourceString(style, attrIndex));
                break;

            case 1:
              final int srcResid = style.getResourceId(attrIndex, 0);
              setImageResource(srcResid);
              break;

            default:
                break;
            }
        }
        // The TypedArray must be recycled after use; all values are read before this point.
        style.recycle();
    }
}
