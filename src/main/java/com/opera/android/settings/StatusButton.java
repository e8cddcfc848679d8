/*
 * Composite settings row that inflates a caption and a status line into itself and exposes both as
 * text properties. An empty status hides the status line and centres the caption vertically; any
 * other status shows the line and moves the caption to the bottom. Layout attributes may supply
 * the caption, the status and an icon style, and these are applied after the empty-status default.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.opera.android.custom_views.StylingTextView;

import unnamed.IconStyle;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.ResourceStrings;
import unnamed.StyleableIds;

public class StatusButton extends FrameLayout {

    private StylingTextView captionView;
    private TextView statusView;

    /**
     * Defaults to Normal; changed only from the layout attribute and read through getStyle.
     */
    private IconStyle style = IconStyle.Normal;

    public StatusButton(Context context) {
        super(context);
        initialize(context, null);
    }

    public StatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public StatusButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    public void setCaption(String caption) {
        captionView.setText(caption);
    }

    public void setCaption(int resId) {
        setCaption(getContext().getString(resId));
    }

    public String getCaption() {
        return captionView.getText().toString();
    }

    public void setStatus(CharSequence status) {
        // Zero length means no status: the status view is taken out of layout with GONE instead of
        // being left as blank space.
        if (status.length() == 0) {
            captionView.setVerticalGravity(Gravity.CENTER_VERTICAL);
            statusView.setVisibility(View.GONE);
        } else {
            captionView.setVerticalGravity(Gravity.BOTTOM);
            statusView.setVisibility(View.VISIBLE);
        }
        statusView.setText(status);
    }

    public String getStatus() {
        return statusView.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Both child views get the same enabled state as the button.
        captionView.setEnabled(enabled);
        statusView.setEnabled(enabled);
    }

    public IconStyle getStyle() {
        return style;
    }

    private void setStyle(int attrValue) {
        // Maps the integer attribute to an IconStyle by ordinal. A value equal to the current
        // style changes nothing, and an unknown value fails the assertion when assertions are on
        // and otherwise falls back to Normal.
        if (attrValue != style.ordinal()) {
            if (attrValue == IconStyle.Normal.ordinal())
                style = IconStyle.Normal;
            else if (attrValue == IconStyle.Iconed.ordinal())
                style = IconStyle.Iconed;
            else {
                assert false : "unknown enum value";
                style = IconStyle.Normal;
            }
        }
    }

    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(LayoutIds.settings_status_button,
                this);
        captionView = (StylingTextView) findViewById(ResourceIds.caption);
        statusView = (TextView) findViewById(ResourceIds.status);

        // apply default attributes
        setStatus("");

        if (attrs != null) {
            // apply user attributes
            TypedArray a = context.obtainStyledAttributes(attrs,
                    StyleableIds.SettingsStatusButton);
            int count = a.getIndexCount();
            for (int i = 0; i < count; ++i) {
                int attr = a.getIndex(i);
                // Index 0 is the caption, 1 the status and 2 the style; a status attribute
                // overrides the empty default set just above.
                switch (attr) {
                    case 0:
                        setCaption(ResourceStrings.getResourceString(a, attr));
                        break;
                    case 1:
                        setStatus(ResourceStrings.getResourceString(a, attr));
                        break;
                    case 2:
                        setStyle(a.getInteger(attr, 0));
                        break;
                }
            }
            a.recycle();
        }
    }

}
